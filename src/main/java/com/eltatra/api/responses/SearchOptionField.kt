/*
 * Describes one search option field read from JSON, with snake_case names mapped by Gson
 * annotations. Fields sort by category rank, then by rank, then by label, and each field uses its
 * label as its description.
 */
package com.eltatra.api.responses

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.ObjectWithDescription
import java.io.Serializable

data class SearchOptionField(val type:String?,
                             val required:Boolean = false,
                             val label:String?,
                             val category:String?,
                             val rank:Int?,
                             val icon:String?,
                             var key:String,
                             @SerializedName("help_text")
                             val helpText:String?,
                             @SerializedName("category_display_name")
                             val categoryDisplayName:String?,
                             @SerializedName("category_rank")
                             val categoryRank:Int?):Serializable, ObjectWithDescription<String>, Comparable<SearchOptionField> {

    // null ranks count as 0
    fun compare(a:Int?,b:Int?):Int {
        val a_= a ?: 0
        val b_ = b ?: 0
        // The sign of the difference sets the order: ranks 2 and 5 give -3, so the first field
        // sorts earlier.
        return a_ - b_
    }

    override fun compareTo(other: SearchOptionField): Int {
        // first compare category rank
        val catCompare = compare(categoryRank,other.categoryRank)
        if (catCompare != 0) {
            return catCompare
        }
        // Rank is checked only when the category ranks tie.
        val rankCompare = compare(rank,other.rank)
        if (rankCompare != 0) {
            return rankCompare
        }
        return when {
            // A null label on this field returns 0, tying it with any other field. A null label on
            // the other field compares as an empty string, so "Age" sorts after it.
            label != null -> label.compareTo(other.label?:"")
            else -> 0
        }
    }

    override fun getDescription(): String {
        // A missing label gives an empty description rather than null.
        return label ?: ""
    }
}
