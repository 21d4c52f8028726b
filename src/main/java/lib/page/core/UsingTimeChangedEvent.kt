package lib.page.core

/**
 * EventBus event posted when the user changed the usage-time setting; subscribers read the new
 * value from [UsingTimeSettings.KEY_USING_TIME] in Prefs.
 */
class UsingTimeChangedEvent
