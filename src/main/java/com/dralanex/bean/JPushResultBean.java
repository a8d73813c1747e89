/*
 * Holds one loan_id as a primitive long, so it reads 0 until set.
 */
package com.dralanex.bean;

public class JPushResultBean
{
    private long loan_id;

    public long getLoan_id()
    {
        return loan_id;
    }

    public void setLoan_id(long loan_id)
    {
        this.loan_id = loan_id;
    }

}
