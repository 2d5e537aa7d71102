/*
 * Adds conditions to an ORMLite query before DB counts or iterates it.
 */
package com.eltatra.android.storage.db;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public interface SubQuery<T> {
    void build(QueryBuilder<T, String> query)throws SQLException;
}
