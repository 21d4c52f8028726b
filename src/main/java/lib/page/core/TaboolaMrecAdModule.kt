package lib.page.core

import android.content.Context
import lib.page.core.ad.dialog.AdFullDialog

/** The "taboola_mrec_320x480" unit of an AdFullDialog: a Taboola 320x480 card ([TaboolaFullAd]). */
class TaboolaMrecAdModule(context: Context, dialog: AdFullDialog) : AdModule by TaboolaFullAd(context, dialog)
