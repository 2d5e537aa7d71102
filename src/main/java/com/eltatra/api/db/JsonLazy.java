/*
 * Empty public class in the db package, with no fields or methods.
 */
package com.eltatra.api.db;

public class JsonLazy {
}
