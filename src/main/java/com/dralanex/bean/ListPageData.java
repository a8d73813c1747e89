package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds a list of LoansBean and two flags to BaseResponseBean's fields.
 */
public class ListPageData extends BaseResponseBean implements Serializable
{
    private ArrayList<LoansBean> list;

    private boolean avail;

    private boolean has_add_tag;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean. The list is null until setList runs.
     */
    public ArrayList<LoansBean> getList()
    {
        return list;
    }

    public void setList(ArrayList<LoansBean> list)
    {
        this.list = list;
    }

    public boolean isAvail()
    {
        return avail;
    }

    public void setAvail(boolean avail)
    {
        this.avail = avail;
    }

    public boolean isHas_add_tag()
    {
        return has_add_tag;
    }

    public void setHas_add_tag(boolean has_add_tag)
    {
        this.has_add_tag = has_add_tag;
    }

}
