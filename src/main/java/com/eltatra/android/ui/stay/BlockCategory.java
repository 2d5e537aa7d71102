/*
 * Defines the fixed set of block categories as named SmartEnum constants and, through lookup,
 * resolves a category name from the API to its object using SmartEnum.stringToObject.
 */
package com.eltatra.android.ui.stay;

import com.eltatra.api.LogManager;
import com.eltatra.api.db.SmartEnum;

/**
 * Internal representation of a contactability block category.
 */
class BlockCategory extends SmartEnum {

    public static final BlockCategory AVAILABILITY = new BlockCategory("availability");
    public static final BlockCategory PETS = new BlockCategory("pets");
    public static final BlockCategory ADDRESS = new BlockCategory("local_address");
    public static final BlockCategory PHONE = new BlockCategory("local_phone");
    public static final BlockCategory MESSAGE = new BlockCategory("local_message");

    private BlockCategory(final String name) {
        super(name);

        // Runs once per constant, when the class initializes, logging each name at debug level.
        LogManager.d(BlockCategory.class.getSimpleName(), "New category: " + name);
    }

    static BlockCategory lookup(final String name) {
        return (BlockCategory) SmartEnum.stringToObject(BlockCategory.class, name);
    }
}
