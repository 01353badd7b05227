/*
 * Section holds one home list block: its title, its type and position strings, and its Element
 * entries.
 */
package pro.evvevia.browser.xxucbrowser.model;

import java.io.Serializable;
import java.util.List;

public class Section implements Serializable {

    public String sectionTitle;
    public String sectionType;
    public String position;
    public List<Element> elements;

}
