/*
 * Adds one flag to BaseResponseBean's fields, and it reads false until setHas_installed(true) is
 * called.
 */
package com.dralanex.bean;

public class IsAppInstalledBean extends BaseResponseBean
{

    private boolean has_installed;

    public boolean isHas_installed()
    {
        return has_installed;
    }

    public void setHas_installed(boolean has_installed)
    {
        this.has_installed = has_installed;
    }
    
    
}
