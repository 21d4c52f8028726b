package lib.page.core

import android.content.Context
import lib.page.core.ad.dialog.AdFullDialog

/** The "pubmatic_mrec_full" unit of an AdFullDialog: a PubMatic MREC banner ([PubmaticFullAd]). */
class PubmaticMrecFullAdModule(context: Context, dialog: AdFullDialog) : AdModule by PubmaticFullAd(context, dialog)
