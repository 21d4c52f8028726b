package lib.page.core

// 상태 관리를 위한 데이터 클래스
data class ContentUnitNameItem(
    var state: ItemType,
    var content: ContentUnitName,
    var isSelected: Boolean
)
