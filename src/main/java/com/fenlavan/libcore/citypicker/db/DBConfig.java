/*
 * Constants for the bundled city database: file names for two versions, the table name and its
 * four column names.
 */
package com.fenlavan.libcore.citypicker.db;

public class DBConfig {

    public static final String DB_NAME_V1 = "china_cities.db";
    public static final String DB_NAME_V2 = "china_cities_v2.db";
    /**
     * Alias for the v2 file, so code that reads this gets the newer database.
     */
    public static final String LATEST_DB_NAME = DB_NAME_V2;

    public static final String TABLE_NAME = "cities";

    public static final String COLUMN_C_NAME = "c_name";
    public static final String COLUMN_C_PROVINCE = "c_province";
    public static final String COLUMN_C_CODE = "c_code";
    public static final String COLUMN_C_PINYIN = "c_pinyin";
}
