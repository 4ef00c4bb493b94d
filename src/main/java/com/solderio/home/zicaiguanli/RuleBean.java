/*
 * Carries a rule's title and description as plain strings; the sample Description holds HTML
 * paragraph markup, so showing it formatted needs an HTML-aware view.
 */
package com.solderio.home.zicaiguanli;

import java.io.Serializable;

public class RuleBean implements Serializable {

    /**
     * Title :
     * Description : <p>可以借用其他幼儿园的幼儿园资产；</p>
     *               <p>输入幼儿园名称，选择资产类型，筛选资产；</p>
     */

    private String Title;
    private String Description;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
