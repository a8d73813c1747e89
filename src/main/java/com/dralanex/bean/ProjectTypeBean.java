package com.dralanex.bean;

/**
 * Holds a project type's name and its declaration text as two plain strings. It neither extends
 * BaseResponseBean nor implements Serializable.
 */
public class ProjectTypeBean {
    private String proTypeName;
    private String proTypeDeclare;

    public String getProTypeName() {
        return proTypeName;
    }

    public void setProTypeName(String proTypeName) {
        this.proTypeName = proTypeName;
    }

    public String getProTypeDeclare() {
        return proTypeDeclare;
    }

    public void setProTypeDeclare(String proTypeDeclare) {
        this.proTypeDeclare = proTypeDeclare;
    }
}
