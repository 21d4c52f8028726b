package lib.page.core

/**
 * 자신을 복사하거나 덮어쓰는 요소와 합칠 수 있는 Context 요소.
 */
interface je0<S> : yt4<S> {

    // overwritingElement와 합친 Context를 돌려준다.
    fun o(overwritingElement: me0.b): me0

    // 이 요소의 사본을 돌려준다.
    fun j(): je0<S>
}
