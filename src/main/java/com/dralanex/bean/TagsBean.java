/*
 * Response carrying a list of tag strings; the getter hands back the same list reference the
 * setter stored.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.List;

public class TagsBean extends BaseResponseBean implements Serializable {
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
