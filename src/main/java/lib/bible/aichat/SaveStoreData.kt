package lib.bible.aichat

import lib.bible.aichat.user.QuestionUserContent

suspend fun saveStoreData(saveContent: QuestionUserContent, viewmodel: ChatViewmodel) {
    //날짜 없을 경우(덮어쓰기 할 경우 구분용1)
    if(saveContent.date == 0L)
        saveContent.date = System.currentTimeMillis()

    //그룹아이디 있는 경우(대화데이터 덮어쓰기)
    viewmodel.lastGroupId?.let {
        saveContent.groupId = it
    }

    //데이터 저장 및 그룹아이디 생성.
    val dbResult = viewmodel.userRepository?.insertContentTransaction(newData = saveContent)
    // Becomes null when there is no repository, so the next save starts without a group.
    viewmodel.lastGroupId = dbResult?.groupId //현재 그룹아이디
}
