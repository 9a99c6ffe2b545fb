package com.dranonor.surahtahaa.utils

/** The ad switches in strings.xml are the strings "true" and "false". */
fun String.isTrue() = this == "true"
