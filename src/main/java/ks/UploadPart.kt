package ks

/** Asks for count signed upload URLs for files of one content type. */
class UploadPart(val contentType: String, val count: Int, val isPublic: Boolean)
