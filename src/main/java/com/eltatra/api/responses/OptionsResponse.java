/*
 * Models the reply to an OPTIONS request: a resource's name, description, its renders and parses
 * lists, and the described fields of each action. Meta flattens one action's field map into a
 * list, alongside a key and caller-supplied values. Field orders itself by category rank, then
 * rank, then label.
 */
package com.eltatra.api.responses;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.eltatra.api.models.ObjectWithDescription;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Response to an {@code OPTIONS} request.
 */
public class OptionsResponse implements Serializable {

  public String name;
  public String description;
  public List<String> renders;
  public List<String> parses;
  /**
   * Maps each action name to its fields, keyed by field name; Meta copies those keys into
   * Field.key.
   */
  public Map<String, Map<String, Field>> actions;
  /**
   * Under Gson's expose-only mode this field is neither written nor read.
   */
  @Expose(serialize = false, deserialize = false)
  public Map<String, Object> values;

  /**
   * Container for information useful to processing an action.
   * 
   * The generic represents the type of the primary key for the action.
   */
  public static class Meta<T extends Serializable> implements Serializable {
    public final T key;
    public final String name;
    public final String description;
    public final List<Field> fields;
    public final Map<String, Object> values;
  
    public Meta(T key, String name, String description, List<Field> fields,
        Map<String, Object> values) {
      super();
      this.key = key;
      this.name = name;
      this.description = description;
      this.fields = fields;
      this.values = values;
    }

    /**
     * Expects action to be a key of optionsResponse.actions. The fields list follows the map's
     * iteration order, and each Field gets its map key written into key, so the Field objects
     * inside the response are changed too.
     */
    public Meta(T key, OptionsResponse optionsResponse, Map<String, Object> values, String action) {
      super();
      this.key = key;
      this.name = optionsResponse.name;
      this.description = optionsResponse.description;
      this.fields = Lists.newArrayList();
      this.values = values;
      for (Map.Entry<String, Field> e : optionsResponse.actions.get(action).entrySet()) {
        Field f = e.getValue();
        fields.add(f);
        f.key = e.getKey();
      }
    }
  }

  public static class Field implements Serializable, ObjectWithDescription, Comparable<Field> {
    public String key;
    
    public String type;
    public String help_text;
    public String label;
    public boolean required = false;
    public boolean read_only = false;
    public Integer rank;
    public Integer category_rank;
    public String category;
    public String category_display_name;

    
    public String icon;

    public static List<Field> toList(Map<String, Field> fields) {
      return null;
    }

    
    /**
     * Example: a null rank against rank 2 gives 0 - 2 = -2, so the unranked field sorts first.
     */
    int compare(Integer x, Integer y) {
      // Null ranks count as 0.
      if (x == null)
        x = 0;
      if (y == null)
        y = 0;
      return x - y;
    }

    /**
     * Sorting uses category rank first, then rank within a category, and the label only breaks
     * ties.
     */
    @Override public int compareTo(Field other) {
      int cc = compare(this.category_rank, other.category_rank);
      if (cc != 0) {
        return cc;
      }
      int rc = compare(this.rank, other.rank);
      if (rc != 0) {
        return rc;
      }
      return label.compareTo(other.label);
    }

    @Override
    public String getDescription() {
      return label;
    }
  }

  public static class MultiField extends Field {
    public List<Field> fields;

    public MultiField() {
      this.type = "multi";
    }
  }
}
