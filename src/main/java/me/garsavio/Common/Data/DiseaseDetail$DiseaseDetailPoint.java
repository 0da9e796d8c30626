/*
 * Plain holder for one titled piece of disease content and its unit type.
 */
package me.garsavio.Common.Data;

public class DiseaseDetail$DiseaseDetailPoint {
    public String content;
    public String title;
    public int unitType;
}
