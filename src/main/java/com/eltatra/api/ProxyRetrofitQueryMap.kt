/*
 * Copies a query map into a HashMap whose entries view expands each list value into one pair per
 * non-null element, so one key can carry several values. Only entries changes; keys, values, size
 * and lookups return the stored, unexpanded data.
 */
package com.eltatra.api

import java.util.AbstractMap

class ProxyRetrofitQueryMap(m: kotlin.collections.MutableMap<String, Any>) :
    java.util.HashMap<String, Any>(m) {

  // Expands list values into one entry per non-null element, rejecting null keys and values
  override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
    get() {
      return super.entries
          .asSequence()
          .fold(HashSet<MutableMap.MutableEntry<String, Any>>(), {
            set, entry ->
            val key = entry.key ?: throw IllegalArgumentException("Query map contained null key.")
            val value =
                entry.value ?: throw kotlin.IllegalArgumentException(
                    "Query map contained null value for key '$key'.")
            // For "id" -> [1, null, 1, 2] this yields id=1 and id=2: nulls are dropped and equal
            // pairs collapse in the set.
            if (value is List<*>) {
              value
                  .filterNotNull()
                  .asSequence()
                  .forEach { set.add(AbstractMap.SimpleEntry(key, it)) }
            } else {
              set.add(AbstractMap.SimpleEntry(key, value))
            }
            set
          })
    }

  override val keys: MutableSet<String>
    get() {
      return super.keys
    }

  /**
   * Counts keys, not expanded pairs, so it can be smaller than entries.size.
   */
  override val size: Int
    get() {
      return super.size
    }

  override val values: MutableCollection<Any>
    get() {
      return super.values
    }

  override fun containsKey(key: String): Boolean {
    return super.containsKey(key)
  }

  override fun get(key: String): Any? {
    return super.get(key)
  }

  override fun getOrDefault(key: String, defaultValue: Any): Any {
    return super.getOrDefault(key, defaultValue)
  }

  override fun remove(key: String): Any? {
    return super.remove(key)
  }

  override fun remove(key: String, value: Any): Boolean {
    return super.remove(key, value)
  }
}
