package com.eltatra.utils

import java.security.MessageDigest

/**
 * Hash string with the given algorithm.
 *
 * @param algorithm Hash algorithm.
 */
fun String.hash(algorithm: String): String =
    MessageDigest
        .getInstance(algorithm)
        .digest(this.toByteArray())
        .fold("") { hex: String, byte: Byte -> hex + "%02x".format(byte) }

/**
 * Compute the SHA-1 hash.
 */
fun String.sha1(): String =
    hash("SHA-1")
