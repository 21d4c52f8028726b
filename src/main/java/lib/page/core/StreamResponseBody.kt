package lib.page.core

class StreamResponseBody(
    private val contentTypeString: String?,
    private val contentLength: Long,
    private val source: BufferedSource
): ResponseBody() {

    override fun contentLength() = contentLength
    /**
     * A null content type string gives a null media type.
     */
    override fun contentType() = contentTypeString?.let { MediaType.g.b(it) }
    override fun source() = source
}
