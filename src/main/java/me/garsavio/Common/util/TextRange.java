/*
 * Plain mutable holder for a piece of text with start and end offsets.
 */
package me.garsavio.Common.util;

public class TextRange
{
  public String text;
  public int end;
  public int start;
}
