/*
 * Maps the stored theme name to the color and drawable resource IDs used across the app, and
 * styles activity status bars and action bar views. Every themed property reads currentTheme,
 * which fetches the name from ThemePrefsHolder on each access; for "random" it draws one name from
 * themeNames and keeps it in cachedTheme until clearCachedTheme runs. Each property then matches
 * that name literally in a when. Names with no branch fall to an else branch, which in many
 * properties picks the quran_main_green resource when the main Bible type equals the Quran type
 * and the night resource otherwise. The Color and ColorStateList properties resolve their IDs
 * through getAppContext().resources, and the Activity helpers push those colors into the window.
 */
package lib.page.core

import android.app.Activity
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import lib.bible.R
import lib.page.core.util.FunctionUtil

/**
 * A single Kotlin object, so cachedTheme and the themeNames table are shared by every caller in
 * the process. Its initializer runs on first access, and that is the only moment the main Bible
 * type is consulted to decide which entries themeNames holds.
 */
object ThemeManager {

    /**
     * Holds the last resolved theme name. For a fixed preference it is overwritten on every
     * currentTheme read; for "random" it is filled once and then reused, so the random pick stays
     * the same across reads until clearCachedTheme sets it back to null. Null means no name has
     * been resolved since start or since the last clear.
     */
    private var cachedTheme: String? = null

    /**
     * Index-to-name table built once during object initialization, so a later change of the main
     * Bible type neither adds nor removes entries. Keys 0 to 13 are always present; keys 14 to 32
     * exist only under the Quran check and key 33 only under the Tanakh check. currentTheme uses
     * these keys for the random pick, and most getters below number their resources as key plus
     * one, so key 4 "black" pairs with button_primary_theme5.
     */
    val themeNames = HashMap<Int, String>().apply {
        put(0, "night")
        put(1, "sunset")
        put(2, "blue")
        put(3, "mint")
        put(4, "black")
        put(5, "classic")
        put(6, "allblack")
        put(7, "green")
        put(8, "dark_green")
        put(9, "white")
        put(10, "light_orange")
        put(11, "green_hill")
        put(12, "green_mountain")
        put(13, "pink")

        // With only this block applied the map holds 33 entries with contiguous keys 0 through 32,
        // and themeCount becomes 33. Without it, none of the quran_ names can be drawn by the
        // random pick, although a stored quran_ name is still matched by every getter.
        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
            put(14, "quran_navy")
            put(15, "quran_dark_green")
            put(16, "quran_navy_beige")
            put(17, "quran_black")
            put(18, "quran_green")
            put(19, "quran_pattern")
            put(20, "quran_blue_sky")
            put(21, "quran_beige")
            put(22, "quran_blue")
            put(23, "quran_dark_cyan")
            put(24, "quran_dark")
            put(25, "quran_gray")
            put(26, "quran_dark_navy")
            put(27, "quran_main_green")
            put(28, "quran_main_midnight_purple")
            put(29, "quran_main_purple")
            put(30, "quran_main_skyblue")
            put(31, "quran_main_teal")
            put(32, "quran_main_brown")
        }

        // Unless the Quran block also ran, key 33 is added without keys 14 to 32, so under a
        // Tanakh main type the keys are 0 to 13 plus 33 while themeCount is 15. A drawn id with no
        // entry, such as 14 in that case, returns null from the map and currentTheme then falls
        // back to DEFAULT_THEME.
        if (BibleApp.settings().mainBibleType() == BibleApp.settings().tanakhBibleType()) {
            put(33, "tanakh_main_skyblue")
        }
    }

    /**
     * Snapshot of the map size taken at initialization: 14 when neither conditional block runs, 33
     * with the Quran block, 15 with only the Tanakh entry. It is the argument for the random pick
     * in currentTheme; because the keys are not always contiguous it is not always the largest key
     * plus one.
     */
    val themeCount = themeNames.size

    /**
     * 현재 테마의 primary 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val primaryButtonDrawable: Int
        @DrawableRes get() {
            // Reads currentTheme once per access and compares it as a case-sensitive string, so
            // any stored value not listed, including one with different capitalisation, lands in
            // the else branch. Listed themes return button_primary_themeN with N equal to their
            // themeNames key plus one, e.g. "pink" at key 13 gives button_primary_theme14. The
            // else branch returns theme28, the quran_main_green drawable, for a Quran main type
            // and theme1, the night drawable, otherwise.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.button_primary_theme1
                }

                "sunset" -> {
                    R.drawable.button_primary_theme2
                }

                "blue" -> {
                    R.drawable.button_primary_theme3
                }

                "mint" -> {
                    R.drawable.button_primary_theme4
                }

                "black" -> {
                    R.drawable.button_primary_theme5
                }

                "classic" -> {
                    R.drawable.button_primary_theme6
                }

                "allblack" -> {
                    R.drawable.button_primary_theme7
                }

                "green" -> {
                    R.drawable.button_primary_theme8
                }

                "dark_green" -> {
                    R.drawable.button_primary_theme9
                }

                "white" -> {
                    R.drawable.button_primary_theme10
                }

                "light_orange" -> {
                    R.drawable.button_primary_theme11
                }

                "green_hill" -> {
                    R.drawable.button_primary_theme12
                }

                "green_mountain" -> {
                    R.drawable.button_primary_theme13
                }

                "pink" -> {
                    R.drawable.button_primary_theme14
                }

                "quran_navy" -> {
                    R.drawable.button_primary_theme15
                }

                "quran_dark_green" -> {
                    R.drawable.button_primary_theme16
                }

                "quran_navy_beige" -> {
                    R.drawable.button_primary_theme17
                }

                "quran_black" -> {
                    R.drawable.button_primary_theme18
                }

                "quran_green" -> {
                    R.drawable.button_primary_theme19
                }

                "quran_pattern" -> {
                    R.drawable.button_primary_theme20
                }

                "quran_blue_sky" -> {
                    R.drawable.button_primary_theme21
                }

                "quran_beige" -> {
                    R.drawable.button_primary_theme22
                }

                "quran_blue" -> {
                    R.drawable.button_primary_theme23
                }

                "quran_dark_cyan" -> {
                    R.drawable.button_primary_theme24
                }

                "quran_dark" -> {
                    R.drawable.button_primary_theme25
                }

                "quran_gray" -> {
                    R.drawable.button_primary_theme26
                }

                "quran_dark_navy" -> {
                    R.drawable.button_primary_theme27
                }

                "quran_main_green" -> {
                    R.drawable.button_primary_theme28
                }

                "quran_main_midnight_purple" -> {
                    R.drawable.button_primary_theme29
                }

                "quran_main_purple" -> {
                    R.drawable.button_primary_theme30
                }

                "quran_main_skyblue" -> {
                    R.drawable.button_primary_theme31
                }

                "quran_main_teal" -> {
                    R.drawable.button_primary_theme32
                }

                "quran_main_brown" -> {
                    R.drawable.button_primary_theme33
                }

                "tanakh_main_skyblue" -> {
                    // tanakh_main_skyblue has no button drawable of its own and reuses the blue
                    // theme's button_primary_theme3; most other getters give it blue's resources
                    // in the same way.
                    R.drawable.button_primary_theme3
                }

                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.button_primary_theme28 else R.drawable.button_primary_theme1
                }
            }
        }

    /**
     * 현재 테마의 primary 컬러 리소스 ID를 리턴한다.
     */
    val primaryColorRes: Int
        @ColorRes get() {
            // Same name matching as primaryButtonDrawable but yields a color resource. The
            // key-plus-one numbering holds here too, so "quran_gray" at key 25 gives
            // theme26_primary, and the else branch again chooses theme28_primary for a Quran main
            // type or theme1_primary otherwise. primaryColor resolves whatever ID this returns.
            return when (currentTheme) {
                "night" -> {
                    R.color.theme1_primary
                }

                "sunset" -> {
                    R.color.theme2_primary
                }

                "blue" -> {
                    R.color.theme3_primary
                }

                "tanakh_main_skyblue" -> {
                    // Placed next to "blue" because it returns the same theme3_primary; the order
                    // of branches does not change the result since each name appears once.
                    R.color.theme3_primary
                }

                "mint" -> {
                    R.color.theme4_primary
                }

                "black" -> {
                    R.color.theme5_primary
                }

                "classic" -> {
                    R.color.theme6_primary
                }

                "allblack" -> {
                    R.color.theme7_primary
                }

                "green" -> {
                    R.color.theme8_primary
                }

                "dark_green" -> {
                    R.color.theme9_primary
                }

                "white" -> {
                    R.color.theme10_primary
                }

                "light_orange" -> {
                    R.color.theme11_primary
                }

                "green_hill" -> {
                    R.color.theme12_primary
                }

                "green_mountain" -> {
                    R.color.theme13_primary
                }

                "pink" -> {
                    R.color.theme14_primary
                }

                "quran_navy" -> {
                    R.color.theme15_primary
                }

                "quran_dark_green" -> {
                    R.color.theme16_primary
                }

                "quran_navy_beige" -> {
                    R.color.theme17_primary
                }

                "quran_black" -> {
                    R.color.theme18_primary
                }

                "quran_green" -> {
                    R.color.theme19_primary
                }

                "quran_pattern" -> {
                    R.color.theme20_primary
                }

                "quran_blue_sky" -> {
                    R.color.theme21_primary
                }

                "quran_beige" -> {
                    R.color.theme22_primary
                }

                "quran_blue" -> {
                    R.color.theme23_primary
                }

                "quran_dark_cyan" -> {
                    R.color.theme24_primary
                }

                "quran_dark" -> {
                    R.color.theme25_primary
                }

                "quran_gray" -> {
                    R.color.theme26_primary
                }

                "quran_dark_navy" -> {
                    R.color.theme27_primary
                }

                "quran_main_green" -> {
                    R.color.theme28_primary
                }

                "quran_main_midnight_purple" -> {
                    R.color.theme29_primary
                }

                "quran_main_purple" -> {
                    R.color.theme30_primary
                }

                "quran_main_skyblue" -> {
                    R.color.theme31_primary
                }

                "quran_main_teal" -> {
                    R.color.theme32_primary
                }

                "quran_main_brown" -> {
                    R.color.theme33_primary
                }

                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.color.theme28_primary else R.color.theme1_primary
                }
            }
        }

    val primaryColor: Int
        @ColorInt get() {
            // Resolves the ID on every access through the single-argument Resources.getColor;
            // nothing is stored, so a theme change or a cleared random pick shows up on the next
            // read.
            return getAppContext().resources.getColor(primaryColorRes)
        }

    /**
     * 주어진 테마 이름을 기준으로 색상을 리턴한다.
     *
     * @param type 테마 이름
     * @return 색상 값
     */
    @ColorInt
    fun getThemeColorForType(type: String): Int {
        // Unlike the properties around it, this switches on the caller's type argument instead of
        // currentTheme and knows only four names; any other name gets theme1_primary, the night
        // color. For "quran_main_green" it returns quran_tutorial_btn rather than theme28_primary,
        // so its result differs from primaryColorRes for that theme.
        val colorResId: Int = when (type) {
            "night" -> {
                R.color.theme1_primary
            }

            "sunset" -> {
                R.color.theme2_primary
            }

            "quran_main_midnight_purple" -> {
                R.color.theme29_primary
            }

            "quran_main_green" -> {
                R.color.quran_tutorial_btn
            }

            else -> {
                R.color.theme1_primary
            }
        }
        // Resolved immediately, so callers receive a packed color int, not a resource ID, matching
        // the ColorInt annotation on the function.
        return getAppContext().resources.getColor(colorResId)
    }

    /**
     * 현재 테마의 타이틀 백그라운드 리소스 ID를 리턴한다.
     */
    val actionBarColorRes: Int
        @ColorRes get() {
            // Supplies the app bar color ID that appBarColor resolves and applyStatusBarColor
            // writes to the window. The numbering again follows the themeNames key plus one, e.g.
            // "quran_dark_navy" at key 26 gives theme27_appbar, and names without a branch take
            // the Quran-or-night fallback.
            return when (currentTheme) {
                "night" -> {
                    R.color.theme1_appbar
                }
                "sunset" -> {
                    R.color.theme2_appbar
                }
                "blue" -> {
                    R.color.theme3_appbar
                }
                "mint" -> {
                    R.color.theme4_appbar
                }
                "black" -> {
                    R.color.theme5_appbar
                }
                "classic" -> {
                    R.color.theme6_appbar
                }
                "allblack" -> {
                    R.color.theme7_appbar
                }
                "green" -> {
                    R.color.theme8_appbar
                }
                "dark_green" -> {
                    R.color.theme9_appbar
                }
                "white" -> {
                    R.color.theme10_appbar
                }
                "light_orange" -> {
                    R.color.theme11_appbar
                }
                "green_hill" -> {
                    R.color.theme12_appbar
                }
                "green_mountain" -> {
                    R.color.theme13_appbar
                }
                "pink" -> {
                    R.color.theme14_appbar
                }
                "quran_navy" -> {
                    R.color.theme15_appbar
                }
                "quran_dark_green" -> {
                    R.color.theme16_appbar
                }
                "quran_navy_beige" -> {
                    R.color.theme17_appbar
                }
                "quran_black" -> {
                    R.color.theme18_appbar
                }
                "quran_green" -> {
                    R.color.theme19_appbar
                }
                "quran_pattern" -> {
                    R.color.theme20_appbar
                }
                "quran_blue_sky" -> {
                    R.color.theme21_appbar
                }
                "quran_beige" -> {
                    R.color.theme22_appbar
                }
                "quran_blue" -> {
                    R.color.theme23_appbar
                }
                "quran_dark_cyan" -> {
                    R.color.theme24_appbar
                }
                "quran_dark" -> {
                    R.color.theme25_appbar
                }
                "quran_gray" -> {
                    R.color.theme26_appbar
                }
                "quran_dark_navy" -> {
                    R.color.theme27_appbar
                }
                "quran_main_green" -> {
                    R.color.theme28_appbar
                }
                "quran_main_midnight_purple" -> {
                    R.color.theme29_appbar
                }
                "quran_main_purple" -> {
                    R.color.theme30_appbar
                }
                "quran_main_skyblue" -> {
                    R.color.theme31_appbar
                }
                "quran_main_teal" -> {
                    R.color.theme32_appbar
                }
                "quran_main_brown" -> {
                    R.color.theme33_appbar
                }
                "tanakh_main_skyblue" -> {
                    // Borrows the blue theme's app bar color, keeping the tanakh theme's app bar
                    // consistent with its other blue-derived resources.
                    R.color.theme3_appbar
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.color.theme28_appbar else R.color.theme1_appbar
                }
            }
        }

    /**
     * 현재 테마의 메인 텍스트 색상 리소스 ID를 리턴한다.
     */
    val textMainColorRes: Int
        @ColorRes get() {
            // Main text color ID resolved by textMainColor. Example: "green_mountain" at key 12
            // gives theme13_main_text; an unknown name yields theme28_main_text when the main type
            // equals the Quran type and theme1_main_text otherwise.
            return when (currentTheme) {
                "night" -> {
                    R.color.theme1_main_text
                }
                "sunset" -> {
                    R.color.theme2_main_text
                }
                "blue" -> {
                    R.color.theme3_main_text
                }
                "mint" -> {
                    R.color.theme4_main_text
                }
                "black" -> {
                    R.color.theme5_main_text
                }
                "classic" -> {
                    R.color.theme6_main_text
                }
                "allblack" -> {
                    R.color.theme7_main_text
                }
                "green" -> {
                    R.color.theme8_main_text
                }
                "dark_green" -> {
                    R.color.theme9_main_text
                }
                "white" -> {
                    R.color.theme10_main_text
                }
                "light_orange" -> {
                    R.color.theme11_main_text
                }
                "green_hill" -> {
                    R.color.theme12_main_text
                }
                "green_mountain" -> {
                    R.color.theme13_main_text
                }
                "pink" -> {
                    R.color.theme14_main_text
                }
                "quran_navy" -> {
                    R.color.theme15_main_text
                }
                "quran_dark_green" -> {
                    R.color.theme16_main_text
                }
                "quran_navy_beige" -> {
                    R.color.theme17_main_text
                }
                "quran_black" -> {
                    R.color.theme18_main_text
                }
                "quran_green" -> {
                    R.color.theme19_main_text
                }
                "quran_pattern" -> {
                    R.color.theme20_main_text
                }
                "quran_blue_sky" -> {
                    R.color.theme21_main_text
                }
                "quran_beige" -> {
                    R.color.theme22_main_text
                }
                "quran_blue" -> {
                    R.color.theme23_main_text
                }
                "quran_dark_cyan" -> {
                    R.color.theme24_main_text
                }
                "quran_dark" -> {
                    R.color.theme25_main_text
                }
                "quran_gray" -> {
                    R.color.theme26_main_text
                }
                "quran_dark_navy" -> {
                    R.color.theme27_main_text
                }
                "quran_main_green" -> {
                    R.color.theme28_main_text
                }
                "quran_main_midnight_purple" -> {
                    R.color.theme29_main_text
                }
                "quran_main_purple" -> {
                    R.color.theme30_main_text
                }
                "quran_main_skyblue" -> {
                    R.color.theme31_main_text
                }
                "quran_main_teal" -> {
                    R.color.theme32_main_text
                }
                "quran_main_brown" -> {
                    R.color.theme33_main_text
                }
                "tanakh_main_skyblue" -> {
                    // Same blue-derived pairing as the other tanakh branches, here
                    // theme3_main_text.
                    R.color.theme3_main_text
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.color.theme28_main_text else R.color.theme1_main_text
                }
            }
        }

    val statusBarColorRes: Int
        @ColorRes get() {
            // Feeds statusBarColor, which applyStatusBarTheme writes to the window and
            // applyActionBarBackground uses as a flat fill for the thirteen themes in its second
            // group. Example: "quran_blue" at key 22 gives theme23_statusbar.
            return when (currentTheme) {
                "night" -> {
                    R.color.theme1_statusbar
                }
                "sunset" -> {
                    R.color.theme2_statusbar
                }
                "blue" -> {
                    R.color.theme3_statusbar
                }
                "mint" -> {
                    R.color.theme4_statusbar
                }
                "black" -> {
                    R.color.theme5_statusbar
                }
                "classic" -> {
                    R.color.theme6_statusbar
                }
                "allblack" -> {
                    R.color.theme7_statusbar
                }
                "green" -> {
                    R.color.theme8_statusbar
                }
                "dark_green" -> {
                    R.color.theme9_statusbar
                }
                "white" -> {
                    R.color.theme10_statusbar
                }
                "light_orange" -> {
                    R.color.theme11_statusbar
                }
                "green_hill" -> {
                    R.color.theme12_statusbar
                }
                "green_mountain" -> {
                    R.color.theme13_statusbar
                }
                "pink" -> {
                    R.color.theme14_statusbar
                }
                "quran_navy" -> {
                    R.color.theme15_statusbar
                }
                "quran_dark_green" -> {
                    R.color.theme16_statusbar
                }
                "quran_navy_beige" -> {
                    R.color.theme17_statusbar
                }
                "quran_black" -> {
                    R.color.theme18_statusbar
                }
                "quran_green" -> {
                    R.color.theme19_statusbar
                }
                "quran_pattern" -> {
                    R.color.theme20_statusbar
                }
                "quran_blue_sky" -> {
                    R.color.theme21_statusbar
                }
                "quran_beige" -> {
                    R.color.theme22_statusbar
                }
                "quran_blue" -> {
                    R.color.theme23_statusbar
                }
                "quran_dark_cyan" -> {
                    R.color.theme24_statusbar
                }
                "quran_dark" -> {
                    R.color.theme25_statusbar
                }
                "quran_gray" -> {
                    R.color.theme26_statusbar
                }
                "quran_dark_navy" -> {
                    R.color.theme27_statusbar
                }
                "quran_main_green" -> {
                    R.color.theme28_statusbar
                }
                "quran_main_midnight_purple" -> {
                    R.color.theme29_statusbar
                }
                "quran_main_purple" -> {
                    R.color.theme30_statusbar
                }
                "quran_main_skyblue" -> {
                    R.color.theme31_statusbar
                }
                "quran_main_teal" -> {
                    R.color.theme32_statusbar
                }
                "quran_main_brown" -> {
                    R.color.theme33_statusbar
                }
                "tanakh_main_skyblue" -> {
                    // The tanakh theme shares blue's status bar color, so both themes paint an
                    // identical bar.
                    R.color.theme3_statusbar
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.color.theme28_statusbar else R.color.theme1_statusbar
                }
            }
        }

    val appBarSelColorRes: Int
        @ColorRes get() {
            // Selected-state app bar color ID, resolved by appBarSelColor. Example:
            // "quran_pattern" at key 19 gives theme20_appbar_sel; the fallback for unknown names
            // follows the same Quran-or-night rule as the other app bar getters.
            return when (currentTheme) {
                "night" -> {
                    R.color.theme1_appbar_sel
                }

                "sunset" -> {
                    R.color.theme2_appbar_sel
                }

                "blue" -> {
                    R.color.theme3_appbar_sel
                }

                "mint" -> {
                    R.color.theme4_appbar_sel
                }

                "black" -> {
                    R.color.theme5_appbar_sel
                }

                "classic" -> {
                    R.color.theme6_appbar_sel
                }

                "allblack" -> {
                    R.color.theme7_appbar_sel
                }

                "green" -> {
                    R.color.theme8_appbar_sel
                }

                "dark_green" -> {
                    R.color.theme9_appbar_sel
                }

                "white" -> {
                    R.color.theme10_appbar_sel
                }

                "light_orange" -> {
                    R.color.theme11_appbar_sel
                }

                "green_hill" -> {
                    R.color.theme12_appbar_sel
                }

                "green_mountain" -> {
                    R.color.theme13_appbar_sel
                }

                "pink" -> {
                    R.color.theme14_appbar_sel
                }

                "quran_navy" -> {
                    R.color.theme15_appbar_sel
                }

                "quran_dark_green" -> {
                    R.color.theme16_appbar_sel
                }

                "quran_navy_beige" -> {
                    R.color.theme17_appbar_sel
                }

                "quran_black" -> {
                    R.color.theme18_appbar_sel
                }

                "quran_green" -> {
                    R.color.theme19_appbar_sel
                }

                "quran_pattern" -> {
                    R.color.theme20_appbar_sel
                }
                "quran_blue_sky" -> {
                    R.color.theme21_appbar_sel
                }

                "quran_beige" -> {
                    R.color.theme22_appbar_sel
                }
                "quran_blue" -> {
                    R.color.theme23_appbar_sel
                }
                "quran_dark_cyan" -> {
                    R.color.theme24_appbar_sel
                }
                "quran_dark" -> {
                    R.color.theme25_appbar_sel
                }
                "quran_gray" -> {
                    R.color.theme26_appbar_sel
                }
                "quran_dark_navy" -> {
                    R.color.theme27_appbar_sel
                }
                "quran_main_green" -> {
                    R.color.theme28_appbar_sel
                }
                "quran_main_midnight_purple" -> {
                    R.color.theme29_appbar_sel
                }
                "quran_main_purple" -> {
                    R.color.theme30_appbar_sel
                }
                "quran_main_skyblue" -> {
                    R.color.theme31_appbar_sel
                }
                "quran_main_teal" -> {
                    R.color.theme32_appbar_sel
                }
                "quran_main_brown" -> {
                    R.color.theme33_appbar_sel
                }

                "tanakh_main_skyblue" -> {
                    // Blue's selected color is reused, matching actionBarColorRes for the same
                    // theme.
                    R.color.theme3_appbar_sel
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.color.theme28_appbar_sel else R.color.theme1_appbar_sel
                }
            }
        }

    val textMainColor: Int
        @ColorInt get() {
            // Resolves textMainColorRes on every read through the app context, so the result
            // always reflects the theme resolved at the moment of the call.
            return getAppContext().resources.getColor(textMainColorRes)
        }

    val appBarColor: Int
        @ColorInt get() {
            // Resolves actionBarColorRes; applyStatusBarColor passes this value to setStatusBar,
            // so the status bar then takes the app bar color.
            return getAppContext().resources.getColor(actionBarColorRes)
        }

    val statusBarColor: Int
        @ColorInt get() {
            // Resolves statusBarColorRes; both applyStatusBarTheme and the flat-fill group of
            // applyActionBarBackground read this property.
            return getAppContext().resources.getColor(statusBarColorRes)
        }

    val textClockColorStateList: ColorStateList
        get() {
            // Default chosen before matching; because the when below has no else branch, every
            // theme not listed, such as "pink", "allblack" or most quran_ names, keeps
            // text_clock_theme0.
            var type_res: Int = R.color.text_clock_theme0

            // Only four resources are reachable: theme10 for white, quran_beige and
            // quran_main_brown, theme11 for light_orange, theme12 for green_hill, and theme0 for
            // everything else. The explicit theme0 entries assign the same value as the default.
            when(currentTheme){
                "night" ->  type_res = R.color.text_clock_theme0
                "sunset" -> type_res = R.color.text_clock_theme0
                "mint" -> type_res = R.color.text_clock_theme0
                "black" -> type_res = R.color.text_clock_theme0
                "classic" -> type_res = R.color.text_clock_theme0
                "green" -> type_res = R.color.text_clock_theme0
                "white" -> type_res = R.color.text_clock_theme10
                "blue" -> type_res = R.color.text_clock_theme0
                "dark_green" -> type_res = R.color.text_clock_theme0
                "light_orange" -> type_res = R.color.text_clock_theme11
                "quran_beige" -> type_res = R.color.text_clock_theme10
                "green_hill" -> type_res = R.color.text_clock_theme12
                "quran_main_brown" -> type_res = R.color.text_clock_theme10
            }
            // getColorStateList returns the state list defined in that resource, so a view using
            // it can change its clock text color with its pressed, selected or enabled state.
            return getAppContext().resources.getColorStateList(type_res)
        }

    val textDateColorStateList: ColorStateList
        get() {
            // Same default-then-override scheme as textClockColorStateList; an unlisted theme
            // keeps text_date_theme0.
            var type_res: Int = R.color.text_date_theme0

            // The overrides mirror the clock property name for name: white, quran_beige and
            // quran_main_brown share theme10, light_orange uses theme11 and green_hill uses
            // theme12.
            when(currentTheme){
                "night" ->  type_res = R.color.text_date_theme0
                "sunset" -> type_res = R.color.text_date_theme0
                "mint" -> type_res = R.color.text_date_theme0
                "black" -> type_res = R.color.text_date_theme0
                "classic" -> type_res = R.color.text_date_theme0
                "green" -> type_res = R.color.text_date_theme0
                "white" -> type_res = R.color.text_date_theme10
                "blue" -> type_res = R.color.text_date_theme0
                "dark_green" -> type_res = R.color.text_date_theme0
                "light_orange" -> type_res = R.color.text_date_theme11
                "quran_beige" -> type_res = R.color.text_date_theme10
                "green_hill" -> type_res = R.color.text_date_theme12
                "quran_main_brown" -> type_res = R.color.text_date_theme10
            }

            // Resolved through the app context's resources, like the clock list, on every access.
            return getAppContext().resources.getColorStateList(type_res)
        }

    val checkboxSettingDrawable: Int
        @DrawableRes get() {
            // Checkbox drawable for settings screens, numbered as key plus one, e.g.
            // "quran_main_teal" at key 31 gives checkbox_setting_theme32. Unknown names take
            // checkbox_setting_theme28 under a Quran main type and checkbox_setting_theme1
            // otherwise.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.checkbox_setting_theme1
                }
                "sunset" -> {
                    R.drawable.checkbox_setting_theme2
                }
                "blue" -> {
                    R.drawable.checkbox_setting_theme3
                }
                "mint" -> {
                    R.drawable.checkbox_setting_theme4
                }
                "black" -> {
                    R.drawable.checkbox_setting_theme5
                }
                "classic" -> {
                    R.drawable.checkbox_setting_theme6
                }
                "allblack" -> {
                    R.drawable.checkbox_setting_theme7
                }
                "green" -> {
                    R.drawable.checkbox_setting_theme8
                }
                "dark_green" -> {
                    R.drawable.checkbox_setting_theme9
                }
                "white" -> {
                    R.drawable.checkbox_setting_theme10
                }
                "light_orange" -> {
                    R.drawable.checkbox_setting_theme11
                }
                "green_hill" -> {
                    R.drawable.checkbox_setting_theme12
                }
                "green_mountain" -> {
                    R.drawable.checkbox_setting_theme13
                }
                "pink" -> {
                    R.drawable.checkbox_setting_theme14
                }
                "quran_navy" -> {
                    R.drawable.checkbox_setting_theme15
                }
                "quran_dark_green" -> {
                    R.drawable.checkbox_setting_theme16
                }
                "quran_navy_beige" -> {
                    R.drawable.checkbox_setting_theme17
                }
                "quran_black" -> {
                    R.drawable.checkbox_setting_theme18
                }
                "quran_green" -> {
                    R.drawable.checkbox_setting_theme19
                }
                "quran_pattern" -> {
                    R.drawable.checkbox_setting_theme20
                }
                "quran_blue_sky" -> {
                    R.drawable.checkbox_setting_theme21
                }
                "quran_beige" -> {
                    R.drawable.checkbox_setting_theme22
                }
                "quran_blue" -> {
                    R.drawable.checkbox_setting_theme23
                }
                "quran_dark_cyan" -> {
                    R.drawable.checkbox_setting_theme24
                }
                "quran_dark" -> {
                    R.drawable.checkbox_setting_theme25
                }
                "quran_gray" -> {
                    R.drawable.checkbox_setting_theme26
                }
                "quran_dark_navy" -> {
                    R.drawable.checkbox_setting_theme27
                }
                "quran_main_green" -> {
                    R.drawable.checkbox_setting_theme28
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.checkbox_setting_theme29
                }
                "quran_main_purple" -> {
                    R.drawable.checkbox_setting_theme30
                }
                "quran_main_skyblue" -> {
                    R.drawable.checkbox_setting_theme31
                }
                "quran_main_teal" -> {
                    R.drawable.checkbox_setting_theme32
                }
                "quran_main_brown" -> {
                    R.drawable.checkbox_setting_theme33
                }
                "tanakh_main_skyblue" -> {
                    // Reuses blue's checkbox drawable, as the other tanakh branches reuse blue
                    // resources.
                    R.drawable.checkbox_setting_theme3
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.checkbox_setting_theme28 else R.drawable.checkbox_setting_theme1
                }
            }
        }

    /**
     * 현재 테마의 이전 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val prevButtonDrawable: Int
        @DrawableRes get() {
            // Eight names leave the shared button_prev_theme0: classic uses theme6, green uses
            // theme8, and white, quran_navy_beige, quran_pattern, quran_blue_sky, quran_beige and
            // quran_main_brown share theme10. Every other name, listed or not, resolves to theme0.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.button_prev_theme0
                }
                "sunset" -> {
                    R.drawable.button_prev_theme0
                }
                "blue" -> {
                    R.drawable.button_prev_theme0
                }
                "mint" -> {
                    R.drawable.button_prev_theme0
                }
                "black" -> {
                    R.drawable.button_prev_theme0
                }
                "classic" -> {
                    R.drawable.button_prev_theme6
                }
                "allblack" -> {
                    R.drawable.button_prev_theme0
                }
                "green" -> {
                    R.drawable.button_prev_theme8
                }
                "dark_green" -> {
                    R.drawable.button_prev_theme0
                }
                "white" -> {
                    R.drawable.button_prev_theme10
                }
                "light_orange" -> {
                    R.drawable.button_prev_theme0
                }
                "green_hill" -> {
                    R.drawable.button_prev_theme0
                }
                "green_mountain" -> {
                    R.drawable.button_prev_theme0
                }
                "pink" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_navy" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_dark_green" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_navy_beige" -> {
                    R.drawable.button_prev_theme10
                }
                "quran_black" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_green" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_pattern" -> {
                    R.drawable.button_prev_theme10
                }
                "quran_blue_sky" -> {
                    R.drawable.button_prev_theme10
                }
                "quran_beige" -> {
                    R.drawable.button_prev_theme10
                }
                "quran_blue" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_dark_cyan" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_dark" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_gray" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_dark_navy" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_main_brown" -> {
                    R.drawable.button_prev_theme10
                }
                "quran_main_green" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_main_purple" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_main_skyblue" -> {
                    R.drawable.button_prev_theme0
                }
                "quran_main_teal" -> {
                    R.drawable.button_prev_theme0
                }
                else -> {
                    // This fallback ignores the main Bible type, so tanakh_main_skyblue, which has
                    // no branch here, and any unknown name both get theme0.
                    R.drawable.button_prev_theme0
                }
            }
        }

    /**
     * 현재 테마의 다음 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val nextButtonDrawable: Int
        @DrawableRes get() {
            // Matches prevButtonDrawable name for name with the same suffixes, so a theme's
            // previous and next buttons always come from the same family, e.g. "classic" gives
            // button_next_theme6 just as it gives button_prev_theme6.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.button_next_theme0
                }
                "sunset" -> {
                    R.drawable.button_next_theme0
                }
                "blue" -> {
                    R.drawable.button_next_theme0
                }
                "mint" -> {
                    R.drawable.button_next_theme0
                }
                "black" -> {
                    R.drawable.button_next_theme0
                }
                "classic" -> {
                    R.drawable.button_next_theme6
                }
                "allblack" -> {
                    R.drawable.button_next_theme0
                }
                "green" -> {
                    R.drawable.button_next_theme8
                }
                "dark_green" -> {
                    R.drawable.button_next_theme0
                }
                "white" -> {
                    R.drawable.button_next_theme10
                }
                "light_orange" -> {
                    R.drawable.button_next_theme0
                }
                "green_hill" -> {
                    R.drawable.button_next_theme0
                }
                "green_mountain" -> {
                    R.drawable.button_next_theme0
                }
                "pink" -> {
                    R.drawable.button_next_theme0
                }
                "quran_navy" -> {
                    R.drawable.button_next_theme0
                }
                "quran_dark_green" -> {
                    R.drawable.button_next_theme0
                }
                "quran_navy_beige" -> {
                    R.drawable.button_next_theme10
                }
                "quran_black" -> {
                    R.drawable.button_next_theme0
                }
                "quran_green" -> {
                    R.drawable.button_next_theme0
                }
                "quran_pattern" -> {
                    R.drawable.button_next_theme10
                }
                "quran_blue_sky" -> {
                    R.drawable.button_next_theme10
                }
                "quran_beige" -> {
                    R.drawable.button_next_theme10
                }
                "quran_blue" -> {
                    R.drawable.button_next_theme0
                }
                "quran_dark_cyan" -> {
                    R.drawable.button_next_theme0
                }
                "quran_dark" -> {
                    R.drawable.button_next_theme0
                }
                "quran_gray" -> {
                    R.drawable.button_next_theme0
                }
                "quran_dark_navy" -> {
                    R.drawable.button_next_theme0
                }
                "quran_main_brown" -> {
                    R.drawable.button_next_theme10
                }
                "quran_main_green" -> {
                    R.drawable.button_next_theme0
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.button_next_theme0
                }
                "quran_main_purple" -> {
                    R.drawable.button_next_theme0
                }
                "quran_main_skyblue" -> {
                    R.drawable.button_next_theme0
                }
                "quran_main_teal" -> {
                    R.drawable.button_next_theme0
                }
                else -> {
                    // Like the previous-button fallback, this does not consult the main Bible
                    // type.
                    R.drawable.button_next_theme0
                }
            }
        }

    /**
     * 현재 테마의 메인 슬라이드 배경 리소스 ID를 리턴한다.
     */
    val mainSlideBg: Int
        @DrawableRes get() {
            // Only nine names get a non-default slide background: dark_green uses theme9, green
            // theme8, classic theme6, quran_main_brown theme33, and white, quran_pattern,
            // quran_navy_beige, quran_beige and quran_blue_sky share theme10.
            return when (currentTheme) {
                "dark_green" -> {
                    R.drawable.main_slide_bg_theme9
                }
                "quran_pattern" -> {
                    R.drawable.main_slide_bg_theme10
                }
                "quran_navy_beige" -> {
                    R.drawable.main_slide_bg_theme10
                }
                "green" -> {
                    R.drawable.main_slide_bg_theme8
                }
                "white" -> {
                    R.drawable.main_slide_bg_theme10
                }
                "quran_beige" -> {
                    R.drawable.main_slide_bg_theme10
                }
                "classic" -> {
                    R.drawable.main_slide_bg_theme6
                }
                "quran_main_brown" -> {
                    R.drawable.main_slide_bg_theme33
                }
                "quran_blue_sky" -> {
                    R.drawable.main_slide_bg_theme10
                }
                else -> {
                    // Every other theme, including all dark quran_ themes and tanakh_main_skyblue,
                    // gets theme0 with no main-type check.
                    R.drawable.main_slide_bg_theme0
                }
            }
        }

    /**
     * 현재 테마의 메인 슬라이드 썸 리소스 ID를 리턴한다.
     */
    val mainSlideThumb: Int
        @DrawableRes get() {
            // Thumb drawable for the main slider, numbered as key plus one, e.g. "quran_beige" at
            // key 21 gives main_slide_thumb_theme22. Unknown names fall back to theme28 under a
            // Quran main type and to theme1 otherwise, so the thumb can vary while mainSlideBg
            // stays at theme0.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.main_slide_thumb_theme1
                }
                "sunset" -> {
                    R.drawable.main_slide_thumb_theme2
                }
                "blue" -> {
                    R.drawable.main_slide_thumb_theme3
                }
                "mint" -> {
                    R.drawable.main_slide_thumb_theme4
                }
                "black" -> {
                    R.drawable.main_slide_thumb_theme5
                }
                "classic" -> {
                    R.drawable.main_slide_thumb_theme6
                }
                "allblack" -> {
                    R.drawable.main_slide_thumb_theme7
                }
                "green" -> {
                    R.drawable.main_slide_thumb_theme8
                }
                "dark_green" -> {
                    R.drawable.main_slide_thumb_theme9
                }
                "white" -> {
                    R.drawable.main_slide_thumb_theme10
                }
                "light_orange" -> {
                    R.drawable.main_slide_thumb_theme11
                }
                "green_hill" -> {
                    R.drawable.main_slide_thumb_theme12
                }
                "green_mountain" -> {
                    R.drawable.main_slide_thumb_theme13
                }
                "pink" -> {
                    R.drawable.main_slide_thumb_theme14
                }
                "quran_navy" -> {
                    R.drawable.main_slide_thumb_theme15
                }
                "quran_dark_green" -> {
                    R.drawable.main_slide_thumb_theme16
                }
                "quran_navy_beige" -> {
                    R.drawable.main_slide_thumb_theme17
                }
                "quran_black" -> {
                    R.drawable.main_slide_thumb_theme18
                }
                "quran_green" -> {
                    R.drawable.main_slide_thumb_theme19
                }
                "quran_pattern" -> {
                    R.drawable.main_slide_thumb_theme20
                }
                "quran_blue_sky" -> {
                    R.drawable.main_slide_thumb_theme21
                }
                "quran_beige" -> {
                    R.drawable.main_slide_thumb_theme22
                }
                "quran_blue" -> {
                    R.drawable.main_slide_thumb_theme23
                }
                "quran_dark_cyan" -> {
                    R.drawable.main_slide_thumb_theme24
                }
                "quran_dark" -> {
                    R.drawable.main_slide_thumb_theme25
                }
                "quran_gray" -> {
                    R.drawable.main_slide_thumb_theme26
                }
                "quran_dark_navy" -> {
                    R.drawable.main_slide_thumb_theme27
                }
                "quran_main_green" -> {
                    R.drawable.main_slide_thumb_theme28
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.main_slide_thumb_theme29
                }
                "quran_main_purple" -> {
                    R.drawable.main_slide_thumb_theme30
                }
                "quran_main_skyblue" -> {
                    R.drawable.main_slide_thumb_theme31
                }
                "quran_main_teal" -> {
                    R.drawable.main_slide_thumb_theme32
                }
                "quran_main_brown" -> {
                    R.drawable.main_slide_thumb_theme33
                }
                "tanakh_main_skyblue" -> {
                    // Blue's thumb is reused for the tanakh theme.
                    R.drawable.main_slide_thumb_theme3
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.main_slide_thumb_theme28 else R.drawable.main_slide_thumb_theme1
                }
            }
        }

    /**
     * 현재 테마의 검색 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val searchButton: Int
        @DrawableRes get() {
            // Only five names have their own search icon: green_hill uses theme12, light_orange
            // theme11, and white, quran_beige and quran_main_brown share theme10. The same five
            // names get special cases in favoriteButton, settingButton, shareButton,
            // contentBibleButton, easyBibleButton, emotionBibleButton and deliveryButton.
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.button_search_theme12
                }

                "white" -> {
                    R.drawable.button_search_theme10
                }

                "quran_beige" -> {
                    R.drawable.button_search_theme10
                }

                "light_orange" -> {
                    R.drawable.button_search_theme11
                }

                "quran_main_brown" -> {
                    R.drawable.button_search_theme10
                }

                else -> {
                    // All other themes share theme0, whatever the main Bible type.
                    R.drawable.button_search_theme0
                }
            }
        }
    val searchTab1Button: Int
        @DrawableRes get() {
            // Read into a local once, so the log line and the match below see the same value; each
            // currentTheme access fetches the preference again.
            val type = currentTheme
            // Writes a debug-level log entry under the tag "themeDebug" on every access of this
            // property.
            Log.d("themeDebug", "type   " + type)

            // First search tab drawable, numbered as key plus one, e.g. "quran_black" at key 17
            // gives button_search_tab1_theme18. The else branch returns the theme28 or theme1
            // drawable depending on the main Bible type.
            return when (type) {
                "night" -> {
                    R.drawable.button_search_tab1_theme1
                }

                "sunset" -> {
                    R.drawable.button_search_tab1_theme2
                }

                "blue" -> {
                    R.drawable.button_search_tab1_theme3
                }

                "mint" -> {
                    R.drawable.button_search_tab1_theme4
                }

                "black" -> {
                    R.drawable.button_search_tab1_theme5
                }

                "classic" -> {
                    R.drawable.button_search_tab1_theme6
                }

                "allblack" -> {
                    R.drawable.button_search_tab1_theme7
                }

                "green" -> {
                    R.drawable.button_search_tab1_theme8
                }

                "dark_green" -> {
                    R.drawable.button_search_tab1_theme9
                }

                "white" -> {
                    R.drawable.button_search_tab1_theme10
                }

                "light_orange" -> {
                    R.drawable.button_search_tab1_theme11
                }

                "green_hill" -> {
                    R.drawable.button_search_tab1_theme12
                }

                "green_mountain" -> {
                    R.drawable.button_search_tab1_theme13
                }

                "pink" -> {
                    R.drawable.button_search_tab1_theme14
                }

                "quran_navy" -> {
                    R.drawable.button_search_tab1_theme15
                }

                "quran_dark_green" -> {
                    R.drawable.button_search_tab1_theme16
                }

                "quran_navy_beige" -> {
                    R.drawable.button_search_tab1_theme17
                }

                "quran_black" -> {
                    R.drawable.button_search_tab1_theme18
                }

                "quran_green" -> {
                    R.drawable.button_search_tab1_theme19
                }

                "quran_pattern" -> {
                    R.drawable.button_search_tab1_theme20
                }

                "quran_blue_sky" -> {
                    R.drawable.button_search_tab1_theme21
                }

                "quran_beige" -> {
                    R.drawable.button_search_tab1_theme22
                }

                "quran_blue" -> {
                    R.drawable.button_search_tab1_theme23
                }

                "quran_dark_cyan" -> {
                    R.drawable.button_search_tab1_theme24
                }

                "quran_dark" -> {
                    R.drawable.button_search_tab1_theme25
                }

                "quran_gray" -> {
                    R.drawable.button_search_tab1_theme26
                }

                "quran_dark_navy" -> {
                    R.drawable.button_search_tab1_theme27
                }

                "quran_main_green" -> {
                    R.drawable.button_search_tab1_theme28
                }

                "quran_main_midnight_purple" -> {
                    R.drawable.button_search_tab1_theme29
                }

                "quran_main_purple" -> {
                    R.drawable.button_search_tab1_theme30
                }

                "quran_main_skyblue" -> {
                    R.drawable.button_search_tab1_theme31
                }

                "quran_main_teal" -> {
                    R.drawable.button_search_tab1_theme32
                }

                "quran_main_brown" -> {
                    R.drawable.button_search_tab1_theme33
                }

                "tanakh_main_skyblue" -> {
                    // The tanakh theme reuses blue's first tab drawable.
                    R.drawable.button_search_tab1_theme3
                }

                else -> {

                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.button_search_tab1_theme28 else R.drawable.button_search_tab1_theme1
                }
            }
        }


    val searchTab2Button: Int
        @DrawableRes get() {
            // Second search tab drawable with the same name-to-number scheme as the first tab, so
            // tabs one, two and three of a theme always carry the same suffix, e.g. "mint" gives
            // theme4 for all three.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.button_search_tab2_theme1
                }

                "sunset" -> {
                    R.drawable.button_search_tab2_theme2
                }

                "blue" -> {
                    R.drawable.button_search_tab2_theme3
                }

                "mint" -> {
                    R.drawable.button_search_tab2_theme4
                }

                "black" -> {
                    R.drawable.button_search_tab2_theme5
                }

                "classic" -> {
                    R.drawable.button_search_tab2_theme6
                }

                "allblack" -> {
                    R.drawable.button_search_tab2_theme7
                }

                "green" -> {
                    R.drawable.button_search_tab2_theme8
                }

                "dark_green" -> {
                    R.drawable.button_search_tab2_theme9
                }

                "white" -> {
                    R.drawable.button_search_tab2_theme10
                }

                "light_orange" -> {
                    R.drawable.button_search_tab2_theme11
                }

                "green_hill" -> {
                    R.drawable.button_search_tab2_theme12
                }

                "green_mountain" -> {
                    R.drawable.button_search_tab2_theme13
                }

                "pink" -> {
                    R.drawable.button_search_tab2_theme14
                }

                "quran_navy" -> {
                    R.drawable.button_search_tab2_theme15
                }

                "quran_dark_green" -> {
                    R.drawable.button_search_tab2_theme16
                }

                "quran_navy_beige" -> {
                    R.drawable.button_search_tab2_theme17
                }

                "quran_black" -> {
                    R.drawable.button_search_tab2_theme18
                }

                "quran_green" -> {
                    R.drawable.button_search_tab2_theme19
                }

                "quran_pattern" -> {
                    R.drawable.button_search_tab2_theme20
                }

                "quran_blue_sky" -> {
                    R.drawable.button_search_tab2_theme21
                }

                "quran_beige" -> {
                    R.drawable.button_search_tab2_theme22
                }

                "quran_blue" -> {
                    R.drawable.button_search_tab2_theme23
                }

                "quran_dark_cyan" -> {
                    R.drawable.button_search_tab2_theme24
                }

                "quran_dark" -> {
                    R.drawable.button_search_tab2_theme25
                }

                "quran_gray" -> {
                    R.drawable.button_search_tab2_theme26
                }

                "quran_dark_navy" -> {
                    R.drawable.button_search_tab2_theme27
                }

                "quran_main_green" -> {
                    R.drawable.button_search_tab2_theme28
                }

                "quran_main_midnight_purple" -> {
                    R.drawable.button_search_tab2_theme29
                }

                "quran_main_purple" -> {
                    R.drawable.button_search_tab2_theme30
                }

                "quran_main_skyblue" -> {
                    R.drawable.button_search_tab2_theme31
                }

                "quran_main_teal" -> {
                    R.drawable.button_search_tab2_theme32
                }

                "quran_main_brown" -> {
                    R.drawable.button_search_tab2_theme33
                }

                "tanakh_main_skyblue" -> {
                    // Blue's second tab drawable, matching the first tab's tanakh choice.
                    R.drawable.button_search_tab2_theme3
                }

                else -> {

                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.button_search_tab2_theme28 else R.drawable.button_search_tab2_theme1
                }
            }
        }

    val searchTab3Button: Int
        @DrawableRes get() {
            // Third search tab drawable; listed names and the Quran-or-night fallback are
            // identical to the other two tab properties.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.button_search_tab3_theme1
                }

                "sunset" -> {
                    R.drawable.button_search_tab3_theme2
                }

                "blue" -> {
                    R.drawable.button_search_tab3_theme3
                }

                "mint" -> {
                    R.drawable.button_search_tab3_theme4
                }

                "black" -> {
                    R.drawable.button_search_tab3_theme5
                }

                "classic" -> {
                    R.drawable.button_search_tab3_theme6
                }

                "allblack" -> {
                    R.drawable.button_search_tab3_theme7
                }

                "green" -> {
                    R.drawable.button_search_tab3_theme8
                }

                "dark_green" -> {
                    R.drawable.button_search_tab3_theme9
                }

                "white" -> {
                    R.drawable.button_search_tab3_theme10
                }

                "light_orange" -> {
                    R.drawable.button_search_tab3_theme11
                }

                "green_hill" -> {
                    R.drawable.button_search_tab3_theme12
                }

                "green_mountain" -> {
                    R.drawable.button_search_tab3_theme13
                }

                "pink" -> {
                    R.drawable.button_search_tab3_theme14
                }

                "quran_navy" -> {
                    R.drawable.button_search_tab3_theme15
                }

                "quran_dark_green" -> {
                    R.drawable.button_search_tab3_theme16
                }

                "quran_navy_beige" -> {
                    R.drawable.button_search_tab3_theme17
                }

                "quran_black" -> {
                    R.drawable.button_search_tab3_theme18
                }

                "quran_green" -> {
                    R.drawable.button_search_tab3_theme19
                }

                "quran_pattern" -> {
                    R.drawable.button_search_tab3_theme20
                }

                "quran_blue_sky" -> {
                    R.drawable.button_search_tab3_theme21
                }

                "quran_beige" -> {
                    R.drawable.button_search_tab3_theme22
                }

                "quran_blue" -> {
                    R.drawable.button_search_tab3_theme23
                }

                "quran_dark_cyan" -> {
                    R.drawable.button_search_tab3_theme24
                }

                "quran_dark" -> {
                    R.drawable.button_search_tab3_theme25
                }

                "quran_gray" -> {
                    R.drawable.button_search_tab3_theme26
                }

                "quran_dark_navy" -> {
                    R.drawable.button_search_tab3_theme27
                }

                "quran_main_green" -> {
                    R.drawable.button_search_tab3_theme28
                }

                "quran_main_midnight_purple" -> {
                    R.drawable.button_search_tab3_theme29
                }

                "quran_main_purple" -> {
                    R.drawable.button_search_tab3_theme30
                }

                "quran_main_skyblue" -> {
                    R.drawable.button_search_tab3_theme31
                }

                "quran_main_teal" -> {
                    R.drawable.button_search_tab3_theme32
                }

                "quran_main_brown" -> {
                    R.drawable.button_search_tab3_theme33
                }

                "tanakh_main_skyblue" -> {
                    // Blue's third tab drawable, keeping the three tanakh tabs consistent.
                    R.drawable.button_search_tab3_theme3
                }

                else -> {

                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.button_search_tab3_theme28 else R.drawable.button_search_tab3_theme1
                }
            }
        }

    /**
     * 현재 테마의 장,절로 검색 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val searchByCvButton: Int
        @DrawableRes get() {
            // Drawable for the chapter-and-verse search button, numbered as key plus one, e.g.
            // "quran_dark_cyan" at key 23 gives button_search_by_c_v_theme24. Unknown names get
            // theme28 for a Quran main type and theme1 otherwise.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.button_search_by_c_v_theme1
                }

                "sunset" -> {
                    R.drawable.button_search_by_c_v_theme2
                }

                "blue" -> {
                    R.drawable.button_search_by_c_v_theme3
                }

                "mint" -> {
                    R.drawable.button_search_by_c_v_theme4
                }

                "black" -> {
                    R.drawable.button_search_by_c_v_theme5
                }

                "classic" -> {
                    R.drawable.button_search_by_c_v_theme6
                }

                "allblack" -> {
                    R.drawable.button_search_by_c_v_theme7
                }

                "green" -> {
                    R.drawable.button_search_by_c_v_theme8
                }

                "dark_green" -> {
                    R.drawable.button_search_by_c_v_theme9
                }

                "white" -> {
                    R.drawable.button_search_by_c_v_theme10
                }

                "light_orange" -> {
                    R.drawable.button_search_by_c_v_theme11
                }

                "green_hill" -> {
                    R.drawable.button_search_by_c_v_theme12
                }

                "green_mountain" -> {
                    R.drawable.button_search_by_c_v_theme13
                }

                "pink" -> {
                    R.drawable.button_search_by_c_v_theme14
                }

                "quran_navy" -> {
                    R.drawable.button_search_by_c_v_theme15
                }

                "quran_dark_green" -> {
                    R.drawable.button_search_by_c_v_theme16
                }

                "quran_navy_beige" -> {
                    R.drawable.button_search_by_c_v_theme17
                }

                "quran_black" -> {
                    R.drawable.button_search_by_c_v_theme18
                }

                "quran_green" -> {
                    R.drawable.button_search_by_c_v_theme19
                }

                "quran_pattern" -> {
                    R.drawable.button_search_by_c_v_theme20
                }

                "quran_blue_sky" -> {
                    R.drawable.button_search_by_c_v_theme21
                }

                "quran_beige" -> {
                    R.drawable.button_search_by_c_v_theme22
                }

                "quran_blue" -> {
                    R.drawable.button_search_by_c_v_theme23
                }

                "quran_dark_cyan" -> {
                    R.drawable.button_search_by_c_v_theme24
                }

                "quran_dark" -> {
                    R.drawable.button_search_by_c_v_theme25
                }

                "quran_gray" -> {
                    R.drawable.button_search_by_c_v_theme26
                }

                "quran_dark_navy" -> {
                    R.drawable.button_search_by_c_v_theme27
                }

                "quran_main_green" -> {
                    R.drawable.button_search_by_c_v_theme28
                }

                "quran_main_midnight_purple" -> {
                    R.drawable.button_search_by_c_v_theme29
                }

                "quran_main_purple" -> {
                    R.drawable.button_search_by_c_v_theme30
                }

                "quran_main_skyblue" -> {
                    R.drawable.button_search_by_c_v_theme31
                }

                "quran_main_teal" -> {
                    R.drawable.button_search_by_c_v_theme32
                }

                "quran_main_brown" -> {
                    R.drawable.button_search_by_c_v_theme33
                }

                "tanakh_main_skyblue" -> {
                    // Blue's chapter-and-verse button is reused for the tanakh theme.
                    R.drawable.button_search_by_c_v_theme3
                }

                else -> {

                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.button_search_by_c_v_theme28 else R.drawable.button_search_by_c_v_theme1
                }
            }
        }

    val prayFloatingIcon: Int
        @DrawableRes get() {
            val type: String = currentTheme
            // Returns the same drawable for every theme; the currentTheme read above still runs,
            // so under a "random" preference this access can trigger and cache the random pick.
            return R.drawable.icon_pray_floating
        }
    val prayTodoFloatingIcon: Int
        @DrawableRes get() {
            val type: String = currentTheme
            // Same single drawable for every theme, with the same currentTheme read before it.
            return R.drawable.icon_pray_my_todo_floating
        }
    val wishFloatingIcon: Int
        @DrawableRes get() {
            val type: String = currentTheme
            // One drawable regardless of theme; like the two properties above, reading it still
            // resolves currentTheme first.
            return R.drawable.icon_wish_floating
        }

    /**
     * 현재 테마의 즐겨찾기 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val favoriteButton: Int
        @DrawableRes get() {
            // Same five-name split as searchButton: green_hill gets theme12, light_orange theme11,
            // and white, quran_beige and quran_main_brown share theme10.
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.button_favorite_theme12
                }

                "white" -> {
                    R.drawable.button_favorite_theme10
                }

                "quran_beige" -> {
                    R.drawable.button_favorite_theme10
                }

                "light_orange" -> {
                    R.drawable.button_favorite_theme11
                }

                "quran_main_brown" -> {
                    R.drawable.button_favorite_theme10
                }

                else -> {
                    // Every other theme uses theme0 with no main-type check.
                    R.drawable.button_favorite_theme0
                }
            }
        }

    /**
     * 현재 테마의 설정 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val settingButton: Int
        @DrawableRes get() {
            // Settings button with the five-name split shared by searchButton and favoriteButton.
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.button_setting_theme12
                }

                "white" -> {
                    R.drawable.button_setting_theme10
                }

                "quran_beige" -> {
                    R.drawable.button_setting_theme10
                }

                "light_orange" -> {
                    R.drawable.button_setting_theme11
                }

                "quran_main_brown" -> {
                    R.drawable.button_setting_theme10
                }

                else -> {
                    // Every other theme uses theme0, so dark themes all share one settings button.
                    R.drawable.button_setting_theme0
                }
            }
        }
    val dialogButton: Int
        @DrawableRes get() {
            // Dialog button drawable, numbered as key plus one, e.g. "light_orange" at key 10
            // gives button_dialog_theme11. Names without a branch take theme28 under a Quran main
            // type and theme1 otherwise.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.button_dialog_theme1
                }

                "sunset" -> {
                    R.drawable.button_dialog_theme2
                }

                "blue" -> {
                    R.drawable.button_dialog_theme3
                }

                "mint" -> {
                    R.drawable.button_dialog_theme4
                }

                "black" -> {
                    R.drawable.button_dialog_theme5
                }

                "classic" -> {
                    R.drawable.button_dialog_theme6
                }

                "allblack" -> {
                    R.drawable.button_dialog_theme7
                }

                "green" -> {
                    R.drawable.button_dialog_theme8
                }

                "dark_green" -> {
                    R.drawable.button_dialog_theme9
                }

                "white" -> {
                    R.drawable.button_dialog_theme10
                }

                "light_orange" -> {
                    R.drawable.button_dialog_theme11
                }

                "green_hill" -> {
                    R.drawable.button_dialog_theme12
                }

                "green_mountain" -> {
                    R.drawable.button_dialog_theme13
                }

                "pink" -> {
                    R.drawable.button_dialog_theme14
                }

                "quran_navy" -> {
                    R.drawable.button_dialog_theme15
                }

                "quran_dark_green" -> {
                    R.drawable.button_dialog_theme16
                }

                "quran_navy_beige" -> {
                    R.drawable.button_dialog_theme17
                }

                "quran_black" -> {
                    R.drawable.button_dialog_theme18
                }

                "quran_green" -> {
                    R.drawable.button_dialog_theme19
                }

                "quran_pattern" -> {
                    R.drawable.button_dialog_theme20
                }

                "quran_blue_sky" -> {
                    R.drawable.button_dialog_theme21
                }

                "quran_beige" -> {
                    R.drawable.button_dialog_theme22
                }

                "quran_blue" -> {
                    R.drawable.button_dialog_theme23
                }

                "quran_dark_cyan" -> {
                    R.drawable.button_dialog_theme24
                }

                "quran_dark" -> {
                    R.drawable.button_dialog_theme25
                }

                "quran_gray" -> {
                    R.drawable.button_dialog_theme26
                }

                "quran_dark_navy" -> {
                    R.drawable.button_dialog_theme27
                }

                "quran_main_green" -> {
                    R.drawable.button_dialog_theme28
                }

                "quran_main_midnight_purple" -> {
                    R.drawable.button_dialog_theme29
                }

                "quran_main_purple" -> {
                    R.drawable.button_dialog_theme30
                }

                "quran_main_skyblue" -> {
                    R.drawable.button_dialog_theme31
                }

                "quran_main_teal" -> {
                    R.drawable.button_dialog_theme32
                }

                "quran_main_brown" -> {
                    R.drawable.button_dialog_theme33
                }

                "tanakh_main_skyblue" -> {
                    // Blue's dialog button is reused for the tanakh theme.
                    R.drawable.button_dialog_theme3
                }

                else -> {

                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.button_dialog_theme28 else R.drawable.button_dialog_theme1
                }
            }
        }

    /**
     * 현재 테마의 공유 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val shareButton: Int
        @DrawableRes get() {
            // Share button with the same five-name split as searchButton, favoriteButton and
            // settingButton.
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.button_share_theme12
                }

                "white" -> {
                    R.drawable.button_share_theme10
                }

                "quran_beige" -> {
                    R.drawable.button_share_theme10
                }

                "light_orange" -> {
                    R.drawable.button_share_theme11
                }

                "quran_main_brown" -> {
                    R.drawable.button_share_theme10
                }

                else -> {
                    // The remaining themes, with no main-type check, share theme0.
                    R.drawable.button_share_theme0
                }
            }
        }

    /**
     * 현재 테마의 하단 버튼 텍스트 ColorStateList를 리턴한다.
     */
    val downButtonTextColorStateList: ColorStateList
        get() {
            // Initial value only; every branch of the when below, including its else, reassigns
            // res, so the resource actually passed on is always chosen by the match.
            var res: Int = R.color.down_button_text_actionbar_theme1

            // Text color list for the lower action bar buttons, numbered as key plus one, e.g.
            // "quran_main_purple" at key 29 gives down_button_text_actionbar_theme30. The else
            // branch follows the Quran-or-night rule used by the drawable getters.
            when (currentTheme) {
                "night" -> res = R.color.down_button_text_actionbar_theme1
                "sunset" -> res = R.color.down_button_text_actionbar_theme2
                "blue" -> res = R.color.down_button_text_actionbar_theme3
                "mint" -> res = R.color.down_button_text_actionbar_theme4
                "black" -> res = R.color.down_button_text_actionbar_theme5
                "classic" -> res = R.color.down_button_text_actionbar_theme6
                "allblack" -> res = R.color.down_button_text_actionbar_theme7
                "green" -> res = R.color.down_button_text_actionbar_theme8
                "dark_green" -> res = R.color.down_button_text_actionbar_theme9
                "white" -> res = R.color.down_button_text_actionbar_theme10
                "light_orange" -> res = R.color.down_button_text_actionbar_theme11
                "green_hill" -> res = R.color.down_button_text_actionbar_theme12
                "green_mountain" -> res = R.color.down_button_text_actionbar_theme13
                "pink" -> res = R.color.down_button_text_actionbar_theme14
                "quran_navy" -> res = R.color.down_button_text_actionbar_theme15
                "quran_dark_green" -> res = R.color.down_button_text_actionbar_theme16
                "quran_navy_beige" -> res = R.color.down_button_text_actionbar_theme17
                "quran_black" -> res = R.color.down_button_text_actionbar_theme18
                "quran_green" -> res = R.color.down_button_text_actionbar_theme19
                "quran_pattern" -> res = R.color.down_button_text_actionbar_theme20
                "quran_blue_sky" -> res = R.color.down_button_text_actionbar_theme21
                "quran_beige" -> res = R.color.down_button_text_actionbar_theme22
                "quran_blue" -> res = R.color.down_button_text_actionbar_theme23
                "quran_dark_cyan" -> res = R.color.down_button_text_actionbar_theme24
                "quran_dark" -> res = R.color.down_button_text_actionbar_theme25
                "quran_gray" -> res = R.color.down_button_text_actionbar_theme26
                "quran_dark_navy" -> res = R.color.down_button_text_actionbar_theme27
                "quran_main_green" -> res = R.color.down_button_text_actionbar_theme28
                "quran_main_midnight_purple" -> res = R.color.down_button_text_actionbar_theme29
                "quran_main_purple" -> res = R.color.down_button_text_actionbar_theme30
                "quran_main_skyblue" -> res = R.color.down_button_text_actionbar_theme31
                "quran_main_teal" -> res = R.color.down_button_text_actionbar_theme32
                "quran_main_brown" -> res = R.color.down_button_text_actionbar_theme33
                "tanakh_main_skyblue" -> res = R.color.down_button_text_actionbar_theme3
                else -> res = if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.color.down_button_text_actionbar_theme28 else R.color.down_button_text_actionbar_theme1
            }
            // The state list lets the button text change color with the view state, resolved fresh
            // on every access.
            return getAppContext().resources.getColorStateList(res)
        }

    /**
     * 현재 테마의 오버레이 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val overlayButtonBg: Int
        @DrawableRes get() {
            // night uses the unsuffixed bg_overlay_btn, while the other listed themes follow key
            // plus one, e.g. "sunset" gets bg_overlay_btn_theme2. Names without a branch fall back
            // to the night drawable.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.bg_overlay_btn
                }

                "sunset" -> {
                    R.drawable.bg_overlay_btn_theme2
                }

                "blue" -> {
                    R.drawable.bg_overlay_btn_theme3
                }

                "mint" -> {
                    R.drawable.bg_overlay_btn_theme4
                }

                "black" -> {
                    R.drawable.bg_overlay_btn_theme5
                }

                "classic" -> {
                    R.drawable.bg_overlay_btn_theme6
                }

                "allblack" -> {
                    R.drawable.bg_overlay_btn_theme7
                }

                "green" -> {
                    R.drawable.bg_overlay_btn_theme8
                }

                "dark_green" -> {
                    R.drawable.bg_overlay_btn_theme9
                }

                "white" -> {
                    R.drawable.bg_overlay_btn_theme10
                }

                "light_orange" -> {
                    R.drawable.bg_overlay_btn_theme11
                }

                "green_hill" -> {
                    R.drawable.bg_overlay_btn_theme12
                }

                "green_mountain" -> {
                    R.drawable.bg_overlay_btn_theme13
                }

                "pink" -> {
                    R.drawable.bg_overlay_btn_theme14
                }

                "quran_navy" -> {
                    R.drawable.bg_overlay_btn_theme15
                }

                "quran_dark_green" -> {
                    R.drawable.bg_overlay_btn_theme16
                }

                "quran_navy_beige" -> {
                    R.drawable.bg_overlay_btn_theme17
                }

                "quran_black" -> {
                    R.drawable.bg_overlay_btn_theme18
                }

                "quran_green" -> {
                    R.drawable.bg_overlay_btn_theme19
                }

                "quran_pattern" -> {
                    R.drawable.bg_overlay_btn_theme20
                }

                "quran_blue_sky" -> {
                    R.drawable.bg_overlay_btn_theme21
                }

                "quran_beige" -> {
                    R.drawable.bg_overlay_btn_theme22
                }

                "quran_blue" -> {
                    R.drawable.bg_overlay_btn_theme23
                }

                "quran_dark_cyan" -> {
                    R.drawable.bg_overlay_btn_theme24
                }

                "quran_dark" -> {
                    R.drawable.bg_overlay_btn_theme25
                }

                "quran_gray" -> {
                    R.drawable.bg_overlay_btn_theme26
                }

                "quran_dark_navy" -> {
                    R.drawable.bg_overlay_btn_theme27
                }

                "quran_main_green" -> {
                    R.drawable.bg_overlay_btn_theme28
                }

                "quran_main_midnight_purple" -> {
                    R.drawable.bg_overlay_btn_theme29
                }

                "quran_main_purple" -> {
                    R.drawable.bg_overlay_btn_theme30
                }

                "quran_main_skyblue" -> {
                    R.drawable.bg_overlay_btn_theme31
                }

                "quran_main_teal" -> {
                    R.drawable.bg_overlay_btn_theme32
                }

                "quran_main_brown" -> {
                    R.drawable.bg_overlay_btn_theme33
                }

                "tanakh_main_skyblue" -> {
                    // Blue's overlay background is reused for the tanakh theme.
                    R.drawable.bg_overlay_btn_theme3
                }

                else -> {

                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.bg_overlay_btn else R.drawable.bg_overlay_btn
                }
            }
        }

    /**
     * 현재 테마의 Gender-derived 남성 배경 색상 리소스 ID를 리턴한다.
     */
    val genderManBg: Int
        @DrawableRes get() {
            // Only ten names are matched, from night to white, and "black" maps to theme_1 rather
            // than a fifth drawable. Every theme after white in themeNames, including all quran_
            // names and tanakh_main_skyblue, takes the else branch and gets theme_1 without a
            // main-type check.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.bg_gender_man_theme_1
                }

                "sunset" -> {
                    R.drawable.bg_gender_man_theme_2
                }

                "blue" -> {
                    R.drawable.bg_gender_man_theme_3
                }

                "mint" -> {
                    R.drawable.bg_gender_man_theme_4
                }

                "black" -> {
                    R.drawable.bg_gender_man_theme_1
                }

                "classic" -> {
                    R.drawable.bg_gender_man_theme_6
                }

                "allblack" -> {
                    R.drawable.bg_gender_man_theme_7
                }

                "green" -> {
                    R.drawable.bg_gender_man_theme_8
                }

                "dark_green" -> {
                    R.drawable.bg_gender_man_theme_9
                }

                "white" -> {
                    R.drawable.bg_gender_man_theme_10
                }

                else -> {
                    R.drawable.bg_gender_man_theme_1
                }
            }
        }

    /**
     * 현재 테마의 Gender-derived 여성 배경 색상 리소스 ID를 리턴한다.
     */
    val genderWomanBg: Int
        @DrawableRes get() {
            // Mirrors genderManBg name for name: black and every theme after white share theme_1,
            // so the two backgrounds of a theme always come from the same number.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.bg_gender_woman_theme_1
                }

                "sunset" -> {
                    R.drawable.bg_gender_woman_theme_2
                }

                "blue" -> {
                    R.drawable.bg_gender_woman_theme_3
                }

                "mint" -> {
                    R.drawable.bg_gender_woman_theme_4
                }

                "black" -> {
                    R.drawable.bg_gender_woman_theme_1
                }

                "classic" -> {
                    R.drawable.bg_gender_woman_theme_6
                }

                "allblack" -> {
                    R.drawable.bg_gender_woman_theme_7
                }

                "green" -> {
                    R.drawable.bg_gender_woman_theme_8
                }

                "dark_green" -> {
                    R.drawable.bg_gender_woman_theme_9
                }

                "white" -> {
                    R.drawable.bg_gender_woman_theme_10
                }

                else -> {
                    R.drawable.bg_gender_woman_theme_1
                }
            }
        }

    /**
     * 현재 테마의 LockScreen 시작 버튼 백그라운드 리소스 ID를 리턴한다.
     */
    val startLockscreenBg: Int
        @DrawableRes get() {
            // Lock screen start button background, numbered as key plus one, e.g. "quran_green" at
            // key 18 gives bg_btn_start_lockscreen19. Unknown names get lockscreen28 under a Quran
            // main type and lockscreen1 otherwise.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.bg_btn_start_lockscreen1
                }
                "sunset" -> {
                    R.drawable.bg_btn_start_lockscreen2
                }
                "blue" -> {
                    R.drawable.bg_btn_start_lockscreen3
                }
                "mint" -> {
                    R.drawable.bg_btn_start_lockscreen4
                }
                "black" -> {
                    R.drawable.bg_btn_start_lockscreen5
                }
                "classic" -> {
                    R.drawable.bg_btn_start_lockscreen6
                }
                "allblack" -> {
                    R.drawable.bg_btn_start_lockscreen7
                }
                "green" -> {
                    R.drawable.bg_btn_start_lockscreen8
                }
                "dark_green" -> {
                    R.drawable.bg_btn_start_lockscreen9
                }
                "white" -> {
                    R.drawable.bg_btn_start_lockscreen10
                }
                "light_orange" -> {
                    R.drawable.bg_btn_start_lockscreen11
                }
                "green_hill" -> {
                    R.drawable.bg_btn_start_lockscreen12
                }
                "green_mountain" -> {
                    R.drawable.bg_btn_start_lockscreen13
                }
                "pink" -> {
                    R.drawable.bg_btn_start_lockscreen14
                }
                "quran_navy" -> {
                    R.drawable.bg_btn_start_lockscreen15
                }
                "quran_dark_green" -> {
                    R.drawable.bg_btn_start_lockscreen16
                }
                "quran_navy_beige" -> {
                    R.drawable.bg_btn_start_lockscreen17
                }
                "quran_black" -> {
                    R.drawable.bg_btn_start_lockscreen18
                }
                "quran_green" -> {
                    R.drawable.bg_btn_start_lockscreen19
                }
                "quran_pattern" -> {
                    R.drawable.bg_btn_start_lockscreen20
                }
                "quran_blue_sky" -> {
                    R.drawable.bg_btn_start_lockscreen21
                }
                "quran_beige" -> {
                    R.drawable.bg_btn_start_lockscreen22
                }
                "quran_blue" -> {
                    R.drawable.bg_btn_start_lockscreen23
                }
                "quran_dark_cyan" -> {
                    R.drawable.bg_btn_start_lockscreen24
                }
                "quran_dark" -> {
                    R.drawable.bg_btn_start_lockscreen25
                }
                "quran_gray" -> {
                    R.drawable.bg_btn_start_lockscreen26
                }
                "quran_dark_navy" -> {
                    R.drawable.bg_btn_start_lockscreen27
                }
                "quran_main_green" -> {
                    R.drawable.bg_btn_start_lockscreen28
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.bg_btn_start_lockscreen29
                }
                "quran_main_purple" -> {
                    R.drawable.bg_btn_start_lockscreen30
                }
                "quran_main_skyblue" -> {
                    R.drawable.bg_btn_start_lockscreen31
                }
                "quran_main_teal" -> {
                    R.drawable.bg_btn_start_lockscreen32
                }
                "quran_main_brown" -> {
                    R.drawable.bg_btn_start_lockscreen33
                }
                "tanakh_main_skyblue" -> {
                    // Blue's lock screen start button is reused for the tanakh theme.
                    R.drawable.bg_btn_start_lockscreen3
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.bg_btn_start_lockscreen28 else R.drawable.bg_btn_start_lockscreen1
                }
            }
        }

    /**
     * 현재 테마의 content bible 버튼 리소스 ID를 리턴한다.
     */
    val contentBibleButton: Int
        @DrawableRes get() {
            // Same five special names as searchButton, but the suffixes differ: green_hill uses
            // th12, light_orange th11, and white, quran_beige and quran_main_brown share th02.
            // Every other theme gets th01.
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.btn_content_bible_th12
                }

                "white" -> {
                    R.drawable.btn_content_bible_th02
                }

                "quran_beige" -> {
                    R.drawable.btn_content_bible_th02
                }

                "light_orange" -> {
                    R.drawable.btn_content_bible_th11
                }

                "quran_main_brown" -> {
                    R.drawable.btn_content_bible_th02
                }

                else -> {
                    R.drawable.btn_content_bible_th01
                }
            }
        }

    /**
     * 현재 테마의 easy bible 버튼 리소스 ID를 리턴한다.
     */
    val easyBibleButton: Int
        /**
         * Uses exactly the names and suffixes of contentBibleButton, so the content and easy
         * buttons of a theme always match.
         */
        @DrawableRes get() {
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.btn_easy_bible_th12
                }

                "white" -> {
                    R.drawable.btn_easy_bible_th02
                }

                "quran_beige" -> {
                    R.drawable.btn_easy_bible_th02
                }

                "light_orange" -> {
                    R.drawable.btn_easy_bible_th11
                }

                "quran_main_brown" -> {
                    R.drawable.btn_easy_bible_th02
                }

                else -> {
                    R.drawable.btn_easy_bible_th01
                }
            }
        }

    /**
     * 현재 테마의 emotion bible 버튼 리소스 ID를 리턴한다.
     */
    val emotionBibleButton: Int
        /**
         * Differs from the two buttons above: white stays on th02 while quran_beige and
         * quran_main_brown move to th10, so those two themes no longer share white's image here.
         */
        @DrawableRes get() {
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.btn_emotion_bible_th12
                }

                "white" -> {
                    R.drawable.btn_emotion_bible_th02
                }

                "quran_beige" -> {
                    R.drawable.btn_emotion_bible_th10
                }

                "light_orange" -> {
                    R.drawable.btn_emotion_bible_th11
                }

                "quran_main_brown" -> {
                    R.drawable.btn_emotion_bible_th10
                }

                else -> {
                    R.drawable.btn_emotion_bible_th01
                }
            }
        }

    /**
     * 현재 테마의 메모 delivery 메인 아이콘 리소스 ID를 리턴한다.
     */
    val memoDeliveryMainIcon: Int
        @DrawableRes get() {
            // Local copy of the theme so the when reads one consistent value.
            val type: String = currentTheme
            // Six names share the theme10 icon through one comma-separated branch: quran_pattern,
            // quran_navy_beige, white, quran_beige, quran_main_brown and quran_blue_sky.
            // green_hill and light_orange have their own icons, and all other themes get the
            // unsuffixed icon.
            return when (type) {
                "green_hill" -> {
                    R.drawable.icon_memo_delivery_main_theme12
                }
                "light_orange" -> {
                    R.drawable.icon_memo_delivery_main_theme11
                }

                "quran_pattern", "quran_navy_beige", "white", "quran_beige", "quran_main_brown", "quran_blue_sky" -> {
                    R.drawable.icon_memo_delivery_main_theme10
                }

                else -> {
                    R.drawable.icon_memo_delivery_main
                }
            }
        }

    /**
     * 현재 테마의 메모 delivery 닫기 아이콘 리소스 ID를 리턴한다.
     */
    val memoDeliveryCloseIcon: Int
        @DrawableRes get() {
            val type: String = currentTheme
            // One close icon for every theme; the currentTheme read above still resolves and may
            // cache a random pick.
            return R.drawable.icon_memo_delivery_close
        }

    /**
     * 현재 테마의 delivery 기도 아이콘 리소스 ID를 리턴한다.
     */
    val bibleDeliveryPrayIcon: Int
        @DrawableRes get() {
            // Only the exact name "white" switches drawables; quran_beige and quran_main_brown,
            // which share white's assets in several properties above, get the default here.
            return if (currentTheme == "white") {
                R.drawable.bible_delivery_pray_theme_10
            } else {
                R.drawable.bible_delivery_pray
            }
        }

    /**
     * 현재 테마의 앱바 선택 색상을 리턴한다.
     */
    val appBarSelColor: Int
        @ColorInt get() {
            // Resolves appBarSelColorRes through the app context on every access.
            return getAppContext().resources.getColor(appBarSelColorRes)
        }

    /**
     * 색상 리소스 ID에 해당하는 색상 값을 리턴한다.
     */
    @ColorInt
    fun getColorCompat(colorResource: Int): Int {
        // Resolves any color ID with the same single-argument getColor used by the properties
        // above; an ID that does not name a color resource makes the Resources call throw
        // NotFoundException.
        return getAppContext().resources.getColor(colorResource)
    }

    /**
     * 현재 테마의 delivery 스트로크 배경 리소스 ID를 리턴한다.
     */
    val deliveryStrokeBackground: Int
        @DrawableRes get() {
            // Same white-only switch as bibleDeliveryPrayIcon: every other theme, light or dark,
            // uses the default selector.
            return if (currentTheme == "white") {
                R.drawable.stroke_layout_background_selector_delivery_white
            } else {
                R.drawable.stroke_layout_background_selector_delivery
            }
        }

    /**
     * 현재 테마의 Quran delivery 아이콘 리소스 ID를 리턴한다.
     */
    val deliveryIconQuran: Int
        @DrawableRes get() {
            val type = currentTheme
            // Three names get the black Quran delivery icon: white, quran_beige and
            // quran_main_brown. Every other theme, including quran_blue_sky and quran_pattern,
            // falls through to the default icon.
            if (type == "white" || type == "quran_beige" || type == "quran_main_brown") {
                return R.drawable.delivery_icon_quran2_black
            }

            return R.drawable.delivery_icon_quran2
        }

    /**
     * 현재 테마의 delivery 버튼 리소스 ID를 리턴한다.
     */
    val deliveryButton: Int
        @DrawableRes get() {
            // The same five names as searchButton are matched, but with three different drawables:
            // green_hill and light_orange get themed buttons, while white, quran_beige and
            // quran_main_brown share delivery_icon_white_theme.
            return when (currentTheme) {
                "green_hill" -> {
                    R.drawable.button_delivery_theme12
                }

                "white" -> {
                    R.drawable.delivery_icon_white_theme
                }

                "quran_beige" -> {
                    R.drawable.delivery_icon_white_theme
                }

                "light_orange" -> {
                    R.drawable.button_delivery_theme11
                }

                "quran_main_brown" -> {
                    R.drawable.delivery_icon_white_theme
                }

                else -> {
                    // Every other theme gets the small delivery icon.
                    R.drawable.delivery_small_icon
                }
            }
        }

    val getNewIconBg: Int
        @DrawableRes get() {
            // Background for the first of the paired icon sets, numbered as key plus one, e.g.
            // "allblack" at key 6 gives bg_ic_new_theme7. Unknown names get theme28 under a Quran
            // main type and theme1 otherwise.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.bg_ic_new_theme1
                }
                "sunset" -> {
                    R.drawable.bg_ic_new_theme2
                }
                "blue" -> {
                    R.drawable.bg_ic_new_theme3
                }
                "mint" -> {
                    R.drawable.bg_ic_new_theme4
                }
                "black" -> {
                    R.drawable.bg_ic_new_theme5
                }
                "classic" -> {
                    R.drawable.bg_ic_new_theme6
                }
                "allblack" -> {
                    R.drawable.bg_ic_new_theme7
                }
                "green" -> {
                    R.drawable.bg_ic_new_theme8
                }
                "dark_green" -> {
                    R.drawable.bg_ic_new_theme9
                }
                "white" -> {
                    R.drawable.bg_ic_new_theme10
                }
                "light_orange" -> {
                    R.drawable.bg_ic_new_theme11
                }
                "green_hill" -> {
                    R.drawable.bg_ic_new_theme12
                }
                "green_mountain" -> {
                    R.drawable.bg_ic_new_theme13
                }
                "pink" -> {
                    R.drawable.bg_ic_new_theme14
                }
                "quran_navy" -> {
                    R.drawable.bg_ic_new_theme15
                }
                "quran_dark_green" -> {
                    R.drawable.bg_ic_new_theme16
                }
                "quran_navy_beige" -> {
                    R.drawable.bg_ic_new_theme17
                }
                "quran_black" -> {
                    R.drawable.bg_ic_new_theme18
                }
                "quran_green" -> {
                    R.drawable.bg_ic_new_theme19
                }
                "quran_pattern" -> {
                    R.drawable.bg_ic_new_theme20
                }
                "quran_blue_sky" -> {
                    R.drawable.bg_ic_new_theme21
                }
                "quran_beige" -> {
                    R.drawable.bg_ic_new_theme22
                }
                "quran_blue" -> {
                    R.drawable.bg_ic_new_theme23
                }
                "quran_dark_cyan" -> {
                    R.drawable.bg_ic_new_theme24
                }
                "quran_dark" -> {
                    R.drawable.bg_ic_new_theme25
                }
                "quran_gray" -> {
                    R.drawable.bg_ic_new_theme26
                }
                "quran_dark_navy" -> {
                    R.drawable.bg_ic_new_theme27
                }
                "quran_main_green" -> {
                    R.drawable.bg_ic_new_theme28
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.bg_ic_new_theme29
                }
                "quran_main_purple" -> {
                    R.drawable.bg_ic_new_theme30
                }
                "quran_main_skyblue" -> {
                    R.drawable.bg_ic_new_theme31
                }
                "quran_main_teal" -> {
                    R.drawable.bg_ic_new_theme32
                }
                "quran_main_brown" -> {
                    R.drawable.bg_ic_new_theme33
                }
                "tanakh_main_skyblue" -> {
                    // Blue's drawable is reused for the tanakh theme.
                    R.drawable.bg_ic_new_theme3
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.bg_ic_new_theme28 else R.drawable.bg_ic_new_theme1
                }
            }
        }

    val getOldIconBg: Int
        @DrawableRes get() {
            // Follows getNewIconBg name for name with the bg_ic_old prefix, so the two sets always
            // share a theme number, e.g. "classic" gives bg_ic_old_theme6 and bg_ic_new_theme6.
            return when (currentTheme) {
                "night" -> {
                    R.drawable.bg_ic_old_theme1
                }
                "sunset" -> {
                    R.drawable.bg_ic_old_theme2
                }
                "blue" -> {
                    R.drawable.bg_ic_old_theme3
                }
                "mint" -> {
                    R.drawable.bg_ic_old_theme4
                }
                "black" -> {
                    R.drawable.bg_ic_old_theme5
                }
                "classic" -> {
                    R.drawable.bg_ic_old_theme6
                }
                "allblack" -> {
                    R.drawable.bg_ic_old_theme7
                }
                "green" -> {
                    R.drawable.bg_ic_old_theme8
                }
                "dark_green" -> {
                    R.drawable.bg_ic_old_theme9
                }
                "white" -> {
                    R.drawable.bg_ic_old_theme10
                }
                "light_orange" -> {
                    R.drawable.bg_ic_old_theme11
                }
                "green_hill" -> {
                    R.drawable.bg_ic_old_theme12
                }
                "green_mountain" -> {
                    R.drawable.bg_ic_old_theme13
                }
                "pink" -> {
                    R.drawable.bg_ic_old_theme14
                }
                "quran_navy" -> {
                    R.drawable.bg_ic_old_theme15
                }
                "quran_dark_green" -> {
                    R.drawable.bg_ic_old_theme16
                }
                "quran_navy_beige" -> {
                    R.drawable.bg_ic_old_theme17
                }
                "quran_black" -> {
                    R.drawable.bg_ic_old_theme18
                }
                "quran_green" -> {
                    R.drawable.bg_ic_old_theme19
                }
                "quran_pattern" -> {
                    R.drawable.bg_ic_old_theme20
                }
                "quran_blue_sky" -> {
                    R.drawable.bg_ic_old_theme21
                }
                "quran_beige" -> {
                    R.drawable.bg_ic_old_theme22
                }
                "quran_blue" -> {
                    R.drawable.bg_ic_old_theme23
                }
                "quran_dark_cyan" -> {
                    R.drawable.bg_ic_old_theme24
                }
                "quran_dark" -> {
                    R.drawable.bg_ic_old_theme25
                }
                "quran_gray" -> {
                    R.drawable.bg_ic_old_theme26
                }
                "quran_dark_navy" -> {
                    R.drawable.bg_ic_old_theme27
                }
                "quran_main_green" -> {
                    R.drawable.bg_ic_old_theme28
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.bg_ic_old_theme29
                }
                "quran_main_purple" -> {
                    R.drawable.bg_ic_old_theme30
                }
                "quran_main_skyblue" -> {
                    R.drawable.bg_ic_old_theme31
                }
                "quran_main_teal" -> {
                    R.drawable.bg_ic_old_theme32
                }
                "quran_main_brown" -> {
                    R.drawable.bg_ic_old_theme33
                }
                "tanakh_main_skyblue" -> {
                    // Blue's drawable is reused, matching getNewIconBg's tanakh choice.
                    R.drawable.bg_ic_old_theme3
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.bg_ic_old_theme28 else R.drawable.bg_ic_old_theme1
                }
            }
        }

    val mainBg: Int
        @DrawableRes get() {
            // Main screen background, numbered as key plus one; the night and blue branches,
            // unlike the others, also check the main Bible type.
            return when (currentTheme) {
                "night" -> {
                    // Picks the _tanakh variant only when the main type equals the Tanakh type, so
                    // the night theme shows a different background under Tanakh than under other
                    // main types.
                    if (BibleApp.settings().mainBibleType() == BibleApp.settings().tanakhBibleType()) R.drawable.bg_main_theme1_tanakh else R.drawable.bg_main_theme1
                }
                "sunset" -> {
                    R.drawable.bg_main_theme2
                }
                "blue" -> {
                    // Same Tanakh check as the night branch, choosing bg_main_theme3_tanakh over
                    // bg_main_theme3.
                    if (BibleApp.settings().mainBibleType() == BibleApp.settings().tanakhBibleType()) R.drawable.bg_main_theme3_tanakh else R.drawable.bg_main_theme3
                }
                "mint" -> {
                    R.drawable.bg_main_theme4
                }
                "black" -> {
                    R.drawable.bg_main_theme5
                }
                "classic" -> {
                    R.drawable.bg_main_theme6
                }
                "allblack" -> {
                    R.drawable.bg_main_theme7
                }
                "green" -> {
                    R.drawable.bg_main_theme8
                }
                "dark_green" -> {
                    R.drawable.bg_main_theme9
                }
                "white" -> {
                    R.drawable.bg_main_theme10
                }
                "light_orange" -> {
                    R.drawable.bg_main_theme11
                }
                "green_hill" -> {
                    R.drawable.bg_main_theme12
                }
                "green_mountain" -> {
                    R.drawable.bg_main_theme13
                }
                "pink" -> {
                    R.drawable.bg_main_theme14
                }
                "quran_navy" -> {
                    R.drawable.bg_main_theme15
                }
                "quran_dark_green" -> {
                    R.drawable.bg_main_theme16
                }
                "quran_navy_beige" -> {
                    R.drawable.bg_main_theme17
                }
                "quran_black" -> {
                    R.drawable.bg_main_theme18
                }
                "quran_green" -> {
                    R.drawable.bg_main_theme19
                }
                "quran_pattern" -> {
                    R.drawable.bg_main_theme20
                }
                "quran_blue_sky" -> {
                    R.drawable.bg_main_theme21
                }
                "quran_beige" -> {
                    R.drawable.bg_main_theme22
                }
                "quran_blue" -> {
                    R.drawable.bg_main_theme23
                }
                "quran_dark_cyan" -> {
                    R.drawable.bg_main_theme24
                }
                "quran_dark" -> {
                    R.drawable.bg_main_theme25
                }
                "quran_gray" -> {
                    R.drawable.bg_main_theme26
                }
                "quran_dark_navy" -> {
                    R.drawable.bg_main_theme27
                }
                "quran_main_green" -> {
                    R.drawable.bg_main_theme28
                }
                "quran_main_midnight_purple" -> {
                    R.drawable.bg_main_theme29
                }
                "quran_main_purple" -> {
                    R.drawable.bg_main_theme30
                }
                "quran_main_skyblue" -> {
                    R.drawable.bg_main_theme31
                }
                "quran_main_teal" -> {
                    R.drawable.bg_main_theme32
                }
                "quran_main_brown" -> {
                    R.drawable.bg_main_theme33
                }
                "tanakh_main_skyblue" -> {
                    // Unlike most getters, the tanakh theme has its own background here,
                    // bg_main_theme34, which follows its key 33 plus one instead of borrowing
                    // blue's.
                    R.drawable.bg_main_theme34
                }
                else -> {
                    //Main Bible 번역에 따라 다르게 리턴한다
                    return if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) R.drawable.bg_main_theme28 else R.drawable.bg_main_theme1
                }
            }
        }

    /**
     * 사용자가 선택한 테마 이름을 반환
     *
     * @return 설정된 테마 값, "random" 설정 시 한 번 정한 무작위 테마 값
     */
    val currentTheme: String
        get() {
            // Fetches the stored name on every access; apart from cachedTheme, no copy of the
            // preference is kept.
            val type = ThemePrefsHolder.getThemeName()
            // contentEquals compares the characters, so only the exact lowercase word "random"
            // triggers the random path.
            if (type.contentEquals("random")) {
                // A pick happens only while the cache is null. If a fixed theme was read earlier,
                // cachedTheme still holds that name when the preference becomes "random", and it
                // keeps being returned until clearCachedTheme runs.
                if (cachedTheme == null) {
                    // The drawn id is used as a key into themeNames, whose keys can have gaps, so
                    // a valid draw is not guaranteed to name an entry.
                    val themeId: Int = FunctionUtil.randomInt(themeCount)
                    cachedTheme = themeNames.get(themeId)
                    // Falls back to the default name when the map has no entry, e.g. id 14 under a
                    // Tanakh main type, where the keys jump from 13 to 33.
                    if (cachedTheme == null) {
                        cachedTheme = ThemePrefsHolder.DEFAULT_THEME
                    }
                }
            } else {
                // A fixed preference replaces the cache on every read, so switching between fixed
                // themes takes effect at once without calling clearCachedTheme.
                cachedTheme = type
            }
            // The random path leaves cachedTheme non-null through either the map entry or
            // DEFAULT_THEME, and the fixed path stores the preference value as given.
            return cachedTheme as String
        }

    /**
     * 저장된 테마를 비워 다음 조회 시 다시 정하게 한다.
     */
    fun clearCachedTheme() {
        // Resets only the cache; the next currentTheme read stores the fixed preference again or
        // draws a new random theme. Views already styled keep their old resources until they read
        // the properties again.
        cachedTheme = null
    }

    /**
     * 상태바 색상을 테마의 statusbar 색상으로 설정하고 아이콘 색상을 적용한다.
     */
    fun applyStatusBarTheme(activity: Activity) {
        // Uses statusBarColor, not the app bar color used by applyStatusBarColor, and only then
        // passes isQuranPage as true so the white theme's icon flag is applied.
        ThemeManager.setStatusBar(activity, ThemeManager.statusBarColor)
        // Runs after the color is set; the flag below only affects icon tint, not the bar color.
        ThemeManager.setLightStatusBarFlag(activity, true)
    }

    /**
     * 상태바의 아이콘 색상을 설정한다 ( white일 때 무조건 검정색 설정 )
     */
    fun setLightStatusBarFlag(activity: Activity, isQuranPage: Boolean = false) {
        // With isQuranPage false, the default, the method returns without touching the window.
        if (isQuranPage) {
            val decorView: View = activity.getWindow().getDecorView()
            // Starts from the current flags so other system UI bits survive. The light status bar
            // flag is only ORed in and never removed here, so a decor view that already had it
            // keeps it when the theme is not white.
            var uiOptions = decorView.getSystemUiVisibility()
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks the system to draw dark status bar icons, and
            // it is requested only for the exact name "white".
            if (ThemeManager.currentTheme == "white") {
                uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // Writing the value back is what applies it; when the theme is not white, the same
            // flags are written back unchanged.
            decorView.setSystemUiVisibility(uiOptions)
        }
    }

    /**
     * 상태바 색상을 지정합니다
     *
     * @param activity 상태바를 바꿀 액티비티
     * @param color 상태바 색상
     */
    fun setStatusBar(activity: Activity, @ColorInt color: Int) {
        val window: Window = activity.getWindow()
        // Window.statusBarColor is only drawn when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, so both flag changes must come before the color
        // assignment takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Expects a packed ARGB int, so callers pass a resolved value such as statusBarColor or
        // appBarColor, not a resource ID.
        window.statusBarColor = color
    }

    /**
     * 테마별로 액션바 배경을 설정한다.
     * 쿠란 메인 테마들은 배경 이미지를, 일부 테마는 statusbar 색상을, 나머지는 기본 배경을 사용한다.
     */
    fun applyActionBarBackground(actionbar: View) {
        // Three outcomes: five quran_main_ names get the shared Quran action bar drawable,
        // thirteen names get a flat statusBarColor fill, and every other name, including
        // quran_main_green and tanakh_main_skyblue, gets bg_actionbar_main. when stops at the
        // first matching branch, so a name placed in two lists would only take the first.
        when (ThemeManager.currentTheme) {
            "quran_main_teal", "quran_main_midnight_purple", "quran_main_brown", "quran_main_skyblue", "quran_main_purple" -> actionbar.setBackgroundResource(R.drawable.bg_actionbar_main_quran)
            "dark_green", "quran_blue", "quran_gray", "quran_pattern", "green_hill", "green", "white", "quran_beige", "classic", "quran_dark_cyan", "light_orange", "allblack", "quran_blue_sky" -> actionbar.setBackgroundColor(ThemeManager.statusBarColor)
            else -> actionbar.setBackgroundResource(R.drawable.bg_actionbar_main)
        }
    }

    /**
     * Switches on the caller's type, not currentTheme, and pairs with getThemeColorForType: for
     * "quran_main_green" it returns button_quran_tutorial where that function returns
     * quran_tutorial_btn. Any name outside these five, including names listed in themeNames such
     * as "blue", gets button_white.
     */
    @DrawableRes
    fun getButtonForType(type: String): Int {
        // Example: "tanakh_main_skyblue" returns blue's button_primary_theme3, the same drawable
        // primaryButtonDrawable gives that theme.
        return when (type) {
            "sunset" -> {
                R.drawable.button_primary_theme2
            }

            "night" -> {
                R.drawable.button_primary_theme1
            }

            "quran_main_midnight_purple" -> {
                R.drawable.button_primary_theme29
            }

            "tanakh_main_skyblue" -> {
                R.drawable.button_primary_theme3
            }

            "quran_main_green" -> {
                R.drawable.button_quran_tutorial
            }

            else -> {
                R.drawable.button_white
            }
        }
    }

    /**
     * 상태바 색상을 테마의 앱바 색상으로 설정한다.
     */
    fun applyStatusBarColor(activity: Activity) {
        // Paints the bar with the app bar color rather than statusBarColor. setLightStatusBarFlag
        // is then called with isQuranPage at its default false, so this call leaves the system UI
        // flags unchanged.
        ThemeManager.setStatusBar(activity, ThemeManager.appBarColor)
        ThemeManager.setLightStatusBarFlag(activity)
    }

    /**
     * Ten themes, night through white, have their own drawable; every other name gets the same
     * bg_check_pray_on as night, with no main-type check.
     */
    @DrawableRes
    fun getCheckPrayOnBg(): Int {
        // Reads currentTheme once as the when subject; e.g. "dark_green" returns
        // bg_check_pray_on_theme9.
        return when (ThemeManager.currentTheme) {
            "night" -> R.drawable.bg_check_pray_on
            "sunset" -> R.drawable.bg_check_pray_on_theme2
            "blue" -> R.drawable.bg_check_pray_on_theme3
            "mint" -> R.drawable.bg_check_pray_on_theme4
            "black" -> R.drawable.bg_check_pray_on_theme5
            "classic" -> R.drawable.bg_check_pray_on_theme6
            "allblack" -> R.drawable.bg_check_pray_on_theme7
            "green" -> R.drawable.bg_check_pray_on_theme8
            "dark_green" -> R.drawable.bg_check_pray_on_theme9
            "white" -> R.drawable.bg_check_pray_on_theme10
            else -> R.drawable.bg_check_pray_on
        }
    }

    /* 추천 floating 버튼 selector */
    val recommendFloatingSelector: Int
        /**
         * Expression-bodied getter that reads currentTheme on each access; only the exact name
         * "white" switches to the theme10 selector, and every other theme, including quran_beige,
         * gets the default.
         */
        @DrawableRes get() = if (ThemeManager.currentTheme == "white") {
            R.drawable.selector_recommend_floating_theme10
        } else {
            R.drawable.selector_recommend_floating
        }
}
