/*
 * Turns the prayer-flow events emitted by PrayViewModel into actions on PrayActivity: updating the
 * shown date, or playing a closing Lottie animation or native ad before the activity reloads the
 * prayer or finishes. Each handler builds the bottom text from the event type and the view model's
 * verseCount, and an ad event code from the categoryCode and the saved Bible type. It then picks
 * one path in a fixed order: the only_rectangle preference, then activity.afterAd, then a normal
 * ad unless fromBox is set, and otherwise no ad at all. The activity flags isIconAd, fromBox,
 * afterAd and isQuran decide what happens after the ad closes.
 */
package lib.bible.pray

import lib.bible.R
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.BoxConfig
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

/**
 * Holds only the activity; every handler reads that activity's viewModel, flags and ad helpers and
 * keeps no state of its own.
 */
class PrayEventHandler(val activity: PrayActivity) {
    /**
     * The when has no else branch, so an event of any other subtype is ignored. ShowDateEvent only
     * hands its dateStr to the view model and shows no ad or animation.
     */
    fun handle(event: PrayViewModel.PrayFlowEvent) {
        when {
            event is PrayViewModel.PrayFlowEvent.ShowDateEvent -> {
                activity.viewModel.setDateStr(event.dateStr)
            }
            event is PrayViewModel.PrayFlowEvent.SkipQuizEvent -> {
                handleSkipQuizEvent(event)
            }
            event is PrayViewModel.PrayFlowEvent.PrayDoneEvent -> {
                handlePrayDoneEvent(event)
            }
            event is PrayViewModel.PrayFlowEvent.FinishAdEvent -> {
                handleFinishAdEvent(event)
            }
        }
    }
}

/**
 * Handles a skipped quiz: the skip animations and bottom text are shown, then either the activity
 * finishes for an icon ad or the view model loads the prayer, with the activity left open in that
 * second case.
 */
private fun PrayEventHandler.handleSkipQuizEvent(event: PrayViewModel.PrayFlowEvent.SkipQuizEvent) {
    // Types "3" and "2" get the btn_pray_done label; every other type, including an unexpected
    // value, gets btn_pray_pigeon.
    var bottomText = activity.resources.getString(
        if (event.type.equals("3") || event.type.equals("2")) {
            R.string.btn_pray_done
        } else {
            R.string.btn_pray_pigeon
        }
    )

    // Example: with verseCount 3 the text becomes the button label, a newline, then txt_read_verse
    // formatted with "3"; with 0 the label stands alone.
    if (activity.viewModel.verseCount > 0) {
        bottomText = "$bottomText\n${activity.getString(R.string.txt_read_verse, activity.viewModel.verseCount.toString())}"
    }

    // Only the Bible type equal to kbibleType adds a suffix, so categoryCode "morning" gives
    // "delivery_pray_morning_cck" for that type and "delivery_pray_morning" for any other.
    val bibleType = Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
    val bibleTypeTab = if (bibleType == BibleSelectActivity.kbibleType) {
        "cck"
    } else {
        ""
    }
    val eventCode = if (bibleTypeTab.isBlank()) {
        "delivery_pray_${event.categoryCode}"
    } else {
        "delivery_pray_${event.categoryCode}_$bibleTypeTab"
    }

    // Here the Quran variant is chosen by the app package name rather than activity.isQuran, and
    // appPackageName must be non-null because !! throws otherwise.
    if (BibleApp.appPackageName!!.contains("quickquran")) {
        // The only_rectangle check comes first and returns, so afterAd and fromBox are never read
        // when it is set.
        if (Prefs.getBoolean("only_rectangle", false)) {
            // 네이티브 렉형 썸네일이 켜져있어도 애니메이션 하나만
            activity.CompleteLottieAndFinish("skip_quran", bottomText, R.raw.quran_skip_start, R.raw.quran_skip_repeat)
            return
        }

        // The afterAd path uses BoxConfig.afterAdUnitId() instead of eventCode and passes an empty
        // bottom text, so the verse line is never shown there.
        if (activity.afterAd) {
            activity.showNativeAd(BoxConfig.afterAdUnitId(), R.raw.quran_skip_start, R.raw.quran_skip_repeat, "") {
                if (activity.isIconAd) activity.finish() else activity.viewModel.loadPray()
            }
        } else if (!activity.fromBox) {
            activity.showNativeAd(eventCode, R.raw.quran_skip_start, R.raw.quran_skip_repeat, bottomText) {
                if (activity.isIconAd) activity.finish() else activity.viewModel.loadPray()
            }
        } else {
            if (activity.isIconAd) {
                activity.finish()
            } else {
                activity.viewModel.loadPray()
            }
        }
    } else {
        // The non-Quran branch uses the single delivery_pigeon animation for every event type,
        // unlike the pray-done handler, which switches on type.
        if (Prefs.getBoolean("only_rectangle", false)) {
            // 네이티브 렉형 썸네일이 켜져있어도 애니메이션 하나만
            activity.CompleteLottieAndFinish(
                "",
                bottomText,
                R.raw.delivery_pigeon
            )
            return
        }

        if(activity.afterAd) {
            // The animation is passed positionally and message by name, so no repeat animation is
            // given here, unlike the Quran calls with two animation ids.
            activity.showNativeAd(BoxConfig.afterAdUnitId(), R.raw.delivery_pigeon, message = "") {
                if (activity.isIconAd) activity.finish() else activity.viewModel.loadPray()
            }
        } else if(!activity.fromBox) {
            activity.showNativeAd(eventCode, R.raw.delivery_pigeon, message = bottomText) {
                if (activity.isIconAd) activity.finish() else activity.viewModel.loadPray()
            }
        } else {
            if(activity.isIconAd) {
                activity.finish()
            } else {
                activity.viewModel.loadPray()
            }
        }
    }
}

/**
 * Handles a finished prayer; unlike the skip handler, each ad or no-ad branch ends by finishing
 * the activity, and an icon-ad run also logs "delivery_<categoryCode>_icon_finish".
 */
private fun PrayEventHandler.handlePrayDoneEvent(event: PrayViewModel.PrayFlowEvent.PrayDoneEvent) {
    CLog.d("JDOE", "PrayViewModel.Event.AdEvent")
    // Types "3" and "2" map to delivery_pray; any other type, including an unexpected value, maps
    // to delivery_pigeon.
    val imageResourceId = when {
        event.type.equals("3") -> R.raw.delivery_pray
        event.type.equals("2") -> R.raw.delivery_pray
        else -> R.raw.delivery_pigeon
    }
    // Despite its name this holds the resolved string, not a resource id, and it is passed as the
    // message text.
    var textResourceId = activity.resources.getString(
        if (event.type.equals("3") || event.type.equals("2")) {
            R.string.btn_pray_done
        } else {
            R.string.btn_pray_pigeon
        }
    )
    if(activity.viewModel.verseCount > 0) {
        textResourceId = textResourceId+"\n"+activity.getString(R.string.txt_read_verse, activity.viewModel.verseCount.toString())
    }
    val bibleType = Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
    val bibleTypeTab = if(bibleType == BibleSelectActivity.kbibleType) {
        "cck"
    } else {
        ""
    }
    val eventCode = if(bibleTypeTab.isBlank()) {
        "delivery_pray_${event.categoryCode}"
    } else {
        "delivery_pray_${event.categoryCode}_$bibleTypeTab"
    }
    // The Quran choice here comes from activity.isQuran, not from the package name used by the
    // skip handler.
    if(activity.isQuran) {
        // startAni and repeatAni are used only in the only_rectangle branch; the ad branches below
        // pass delivery_pigeon or imageResourceId instead.
        val startAni = if(event.skip) {
            R.raw.quran_skip_start
        } else {
            R.raw.quran_complete_start
        }
        val repeatAni = if(event.skip) {
            R.raw.quran_skip_repeat
        } else {
            R.raw.quran_complete_repeat
        }
        // This early return skips loadPray, the icon log and the explicit finish call made by the
        // other branches.
        if (Prefs.getBoolean("only_rectangle", false)) {
            // 네이티브 렉형 썸네일이 켜져있어도 애니메이션 하나만
            activity.CompleteLottieAndFinish(event.type.toString(), textResourceId, startAni, repeatAni)
            return
        }

        // The afterAd unit gets an empty message, so neither the label nor the verse line appears
        // there.
        if (activity.afterAd) {
            activity.showNativeAd(BoxConfig.afterAdUnitId(), R.raw.delivery_pigeon, message = "") {
                if (activity.isIconAd) {
                    EventLogger.sendEventLog("delivery_${event.categoryCode}_icon_finish")
                } else {
                    activity.viewModel.loadPray()
                }
                activity.finish()
            }
        } else if(!activity.fromBox) {
            activity.showNativeAd(eventCode, imageResourceId, message = textResourceId) {
                if (activity.isIconAd) {
                    EventLogger.sendEventLog("delivery_${event.categoryCode}_icon_finish")
                } else {
                    activity.viewModel.loadPray()
                }
                activity.finish()
            }
        } else {
            if(activity.isIconAd) {
                EventLogger.sendEventLog("delivery_${event.categoryCode}_icon_finish")
            } else {
                activity.viewModel.loadPray()
            }
            activity.finish()
        }
    } else {
        // Same order as the Quran branch, but the animation is the type-based imageResourceId with
        // no repeat animation.
        if (Prefs.getBoolean("only_rectangle", false)) {
            // 네이티브 렉형 썸네일이 켜져있어도 애니메이션 하나만
            activity.CompleteLottieAndFinish(
                event.type.toString(),
                textResourceId,
                imageResourceId
            )
            return
        }

        if(activity.afterAd) {
            activity.showNativeAd(BoxConfig.afterAdUnitId(), R.raw.delivery_pigeon, message = "") {
                if (activity.isIconAd) {
                    EventLogger.sendEventLog("delivery_${event.categoryCode}_icon_finish")
                } else {
                    activity.viewModel.loadPray()
                }
                activity.finish()
            }
        } else if(!activity.fromBox) {
            activity.showNativeAd(eventCode, imageResourceId, message = textResourceId) {
                if (activity.isIconAd) {
                    EventLogger.sendEventLog("delivery_${event.categoryCode}_icon_finish")
                } else {
                    activity.viewModel.loadPray()
                }
                activity.finish()
            }
        } else {
            if(activity.isIconAd) {
                EventLogger.sendEventLog("delivery_${event.categoryCode}_icon_finish")
            } else {
                activity.viewModel.loadPray()
            }
            activity.finish()
        }
    }
}

/**
 * Handles the end of the flow; when finishWithAd is false it only logs and finishes, and otherwise
 * it shows a completion animation or ad first.
 */
private fun PrayEventHandler.handleFinishAdEvent(event: PrayViewModel.PrayFlowEvent.FinishAdEvent) {
    CLog.d("JDOE", "PrayViewModel.Event.FinishEvent")
    CLog.d("FinishEvent subjectCode : ${event.categoryCode}")
    if(event.finishWithAd) {
        if (activity.isQuran) {
            // Every type resolves to quran_complete_start, so the Quran completion start animation
            // does not change with type.
            val startAni = when {
                event.type.equals("3") -> R.raw.quran_complete_start
                event.type.equals("2") -> R.raw.quran_complete_start
                else -> R.raw.quran_complete_start
            }
            var bottomText = activity.resources.getString(
                if (event.type.equals("3") || event.type.equals("2")) {
                    R.string.btn_pray_done
                } else {
                    R.string.btn_pray_pigeon
                }
            )

            if (activity.viewModel.verseCount > 0) {
                bottomText =
                    "$bottomText\n${activity.getString(R.string.txt_read_verse, activity.viewModel.verseCount.toString())}"
            }

            val bibleType = Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
            val bibleTypeTab = if (bibleType == BibleSelectActivity.kbibleType) {
                "cck"
            } else {
                ""
            }
            val eventCode = if (bibleTypeTab.isBlank()) {
                "delivery_pray_${event.categoryCode}"
            } else {
                "delivery_pray_${event.categoryCode}_$bibleTypeTab"
            }

            // This branch does not return, so the finish event log after the if-chain is still
            // sent in the only_rectangle case.
            if (Prefs.getBoolean("only_rectangle", false)) {
                // 네이티브 렉형 썸네일이 켜져있어도 애니메이션 하나만
                activity.CompleteLottieAndFinish(
                    event.type.toString(), bottomText,
                    startAni, R.raw.quran_complete_repeat
                )
            } else if (activity.afterAd) {
                // The ad callbacks here only finish the activity; no loadPray or icon log happens
                // at the end of the flow.
                activity.showNativeAd(BoxConfig.afterAdUnitId(), startAni, R.raw.quran_complete_repeat, "") {
                    activity.finish()
                }
            } else if (!activity.fromBox) {
                activity.showNativeAd(eventCode, startAni, R.raw.quran_complete_repeat, bottomText) {
                    activity.finish()
                }
            } else {
                // From the box, the activity finishes without an ad or animation.
                activity.finish()
            }
        } else {
            // Mirrors the pray-done image choice: delivery_pray for types "3" and "2",
            // delivery_pigeon otherwise.
            val imageResourceId = when {
                event.type.equals("3") -> R.raw.delivery_pray
                event.type.equals("2") -> R.raw.delivery_pray
                else -> R.raw.delivery_pigeon
            }
            var bottomText = activity.resources.getString(
                if (event.type.equals("3") || event.type.equals("2")) {
                    R.string.btn_pray_done
                } else {
                    R.string.btn_pray_pigeon
                }
            )

            if (activity.viewModel.verseCount > 0) {
                bottomText =
                    "$bottomText\n${activity.getString(R.string.txt_read_verse, activity.viewModel.verseCount.toString())}"
            }

            val bibleType = Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
            val bibleTypeTab = if (bibleType == BibleSelectActivity.kbibleType) {
                "cck"
            } else {
                ""
            }
            val eventCode = if (bibleTypeTab.isBlank()) {
                "delivery_pray_${event.categoryCode}"
            } else {
                "delivery_pray_${event.categoryCode}_$bibleTypeTab"
            }

            // As in the Quran branch there is no return here, so the log below runs in all four
            // cases.
            if (Prefs.getBoolean("only_rectangle", false)) {
                // 네이티브 렉형 썸네일이 켜져있어도 애니메이션 하나만
                activity.CompleteLottieAndFinish(event.type.toString(), bottomText, imageResourceId)
            } else if (activity.afterAd) {
                activity.showNativeAd(BoxConfig.afterAdUnitId(), imageResourceId, message = "") {
                    activity.finish()
                }
            } else if (!activity.fromBox) {
                activity.showNativeAd(eventCode, imageResourceId, message = bottomText) {
                    activity.finish()
                }
            } else {
                activity.finish()
            }
        }
        // Sent right after the chosen branch is started, for every path under finishWithAd.
        EventLogger.sendEventLog("delivery_${event.categoryCode}_finish")
    } else {
        // Without an ad the same finish event is logged first, then the activity closes at once.
        EventLogger.sendEventLog("delivery_${event.categoryCode}_finish")
        activity.finish()
    }
}
