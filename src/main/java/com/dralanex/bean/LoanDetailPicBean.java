/*
 * Describes one picture through four strings and an int index, each stored and returned unchanged
 * by its getter and setter.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class LoanDetailPicBean implements Serializable
{
    /**
     * The strings are kept as given, and nothing here checks that any of them is non-null or well
     * formed.
     */
    private String original;

    private String tag_name;

    private String mask;

    private String thumb;

    /**
     * Primitive, so an unset index reads 0 and cannot be told apart from an explicit 0.
     */
    private int index;

    public String getOriginal()
    {
        return original;
    }

    public void setOriginal(String original)
    {
        this.original = original;
    }

    public String getTag_name()
    {
        return tag_name;
    }

    public void setTag_name(String tag_name)
    {
        this.tag_name = tag_name;
    }

    public String getMask()
    {
        return mask;
    }

    public void setMask(String mask)
    {
        this.mask = mask;
    }

    public String getThumb()
    {
        return thumb;
    }

    public void setThumb(String thumb)
    {
        this.thumb = thumb;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

}
