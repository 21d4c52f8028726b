/*
 * Pairs a question with mutable connection and continuation flags.
 */
package lib.bible.aichat.data

import lib.bible.aichat.user.QuestionUserContent

data class HistoryUserContent(var data: QuestionUserContent, var isConnected :Boolean, var canContinueQuestion :Boolean)
