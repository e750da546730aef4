/*
 * Data holder with a single hide flag.
 */
package com.telnonor.enterpriseservice.bean

data class ServiceShowBean(
    val hide: Boolean
)
