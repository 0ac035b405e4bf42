/*
 * A document entry; docIndex starts at 0 and the other fields start null.
 */
package com.drameto.AppPro;

public class DocItem {
    public int docIndex;
    public String docName;
    public Boolean docCheck;
    public String fullDocUrl;
}
