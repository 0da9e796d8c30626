/*
 * Makes clone public and declares Cloneable, which Object.clone requires; ResultList clones a
 * template for each parsed entry.
 */
package me.garsavio.Common.consult.result;

import me.garsavio.G7Annotation.json.BaseBean;

/**
 * @filename:       me.garsavio.Common.consult.result.ResultTemplate
 * @description:    一些模型的基类.可以被克隆
 */
public class ResultTemplate extends BaseBean implements Cloneable
{
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
