package com.dalvarix.www.juggle_game.Other;

/**
 * Keys shared by the server calls. PAGESIZE is the POST field that carries the page offset, the
 * same name Connect/API sends as @Field("pageSize").
 */
public class Constant_fields
{
    public static final String PAGESIZE = "pageSize";
}
