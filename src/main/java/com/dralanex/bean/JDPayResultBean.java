/*
 * Wraps a single JDPayFormBean that stays null until set. Its accessors are named after
 * JdPayFormBean rather than the field.
 */
package com.dralanex.bean;

public class JDPayResultBean
{
    private JDPayFormBean jdPayForm;

    public JDPayFormBean getJdPayFormBean()
    {
        return jdPayForm;
    }

    public void setJdPayFormBean(JDPayFormBean jdPayForm)
    {
        this.jdPayForm = jdPayForm;
    }

}
