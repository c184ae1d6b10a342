/*
 * Read-only menu entry contract giving title, description, icon name and ValueFlags target.
 */
package catalog;

import flags.ValueFlags;

public interface MenuItem {

    String getTitle();

    String getDescription();

    String getIconName();

    ValueFlags getTarget();
}
