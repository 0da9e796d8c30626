package me.garsavio.G7Annotation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.resources2.GroupIds;
import me.garsavio.resources2.ListResources;

/**
 * List adapter over groups. Each group has a title, a footer, its items and a tag; a group shows
 * as a title row (only when the title is not empty), one row per item, then a footer row (only
 * when the footer is not empty). Title and footer rows are not enabled.
 *
 * Subclasses bind an item in getView(Object, View, ViewGroup) or getItemView(Object, View,
 * ViewGroup). The lists given to addGroup are kept, not copied. Changing the groups does not
 * notify the list (except setData); callers call notifyDataSetChanged.
 *
 * Every group is one section of the SectionIndexer; its section name is the group title.
 */
public class BaseListAdapter extends G7BaseAdapter implements SectionIndexer {

    /**
     * View types must stay within 0 to getViewTypeCount() - 1, here 0 to 2.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_GROUP_TITLE = 1;
    private static final int VIEW_TYPE_GROUP_FOOTER = 2;

    /** Row kinds, as told by locate(). */
    private static final int ROW_NONE = -1;
    /**
     * Row kinds are kept apart from view types; ROW_NONE marks a position outside every group.
     */
    private static final int ROW_ITEM = 0;
    private static final int ROW_TITLE = 1;
    private static final int ROW_FOOTER = 2;

    private static class Group {
        String title;
        String footer;
        List items;
        Object tag;

        /**
         * Null and "" both mean no title row, and likewise for the footer.
         */
        boolean hasTitle() {
            return !TextUtils.isEmpty(title);
        }

        boolean hasFooter() {
            return !TextUtils.isEmpty(footer);
        }

        /**
         * For example, a title, 3 items and no footer give 4 rows; a null items list counts as no
         * items.
         */
        int getRowCount() {
            return (hasTitle() ? 1 : 0) + (items == null ? 0 : items.size()) + (hasFooter() ? 1 : 0);
        }
    }

    private ArrayList<Group> groups = new ArrayList<Group>();

    /** Result of the last locate(): the group index and the item index within it. */
    private int locatedGroup;
    private int locatedIndex;

    public BaseListAdapter(Context context) {
        super(context);
    }

    // ---- groups ----

    public void addGroup(String title, List items) {
        addGroup(title, null, items, null);
    }

    public void addGroup(String title, String footer, List items) {
        addGroup(title, footer, items, null);
    }

    /**
     * Adds a group with a footer text and a tag; the tag can be read back with getGroupTag, e.g.
     * to find and remove groups added earlier.
     */
    public void addGroup(String title, String footer, List items, Object tag) {
        Group group = new Group();
        group.title = title;
        group.footer = footer;
        group.items = items;
        group.tag = tag;
        // Groups show in the order they were added.
        groups.add(group);
    }

    public void addSection(String title, List items) {
        addGroup(title, items);
    }

    public void addSection(String title, String footer, List items, Object tag) {
        addGroup(title, footer, items, tag);
    }

    /**
     * Adds one item as a group of its own.
     */
    public void addItem(String title, String footer, Object item) {
        ArrayList items = new ArrayList();
        items.add(item);
        addGroup(title, footer, items, null);
    }

    /**
     * Replaces all groups by the one group given, and refreshes the list.
     */
    public void setData(String title, List items) {
        groups.clear();
        addGroup(title, items);
        notifyDataSetChanged();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public Object getGroupTag(int group) {
        return groups.get(group).tag;
    }

    /**
     * Later groups move down by one, so indexes taken for getGroupTag before shift.
     */
    public void removeGroup(int group) {
        groups.remove(group);
    }

    public void clearGroups() {
        groups.clear();
    }

    public void clear() {
        clearGroups();
    }

    public void clearItems() {
        clearGroups();
    }

    public void clearData() {
        clearGroups();
    }

    // ---- positions ----

    /**
     * Finds the row at position: returns its kind and leaves the group and item index in
     * locatedGroup / locatedIndex.
     */
    private int locate(int position) {
        if (position < 0)
            return ROW_NONE;
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.get(i);
            int rows = group.getRowCount();
            // With groups of 4 rows (title, 2 items, footer) and 3 rows (items only), position 5
            // is offset 1 of the second group, its item 1.
            if (position < start + rows) {
                int offset = position - start;
                locatedGroup = i;
                // Stays -1 for title and footer rows.
                locatedIndex = -1;
                if (group.hasTitle()) {
                    if (offset == 0)
                        return ROW_TITLE;
                    offset--;
                }
                int size = group.items == null ? 0 : group.items.size();
                if (offset < size) {
                    locatedIndex = offset;
                    return ROW_ITEM;
                }
                // An offset past the items can only be the footer, since rows counted it only when
                // present.
                return ROW_FOOTER;
            }
            start += rows;
        }
        return ROW_NONE;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getRowCount();
        }
        return count;
    }

    /**
     * The item at position; a title or footer row gives its text, a position out of range null.
     */
    @Override
    public Object getItem(int position) {
        switch (locate(position)) {
        case ROW_ITEM:
            // The items list is kept by reference, so this reads its current contents.
            return groups.get(locatedGroup).items.get(locatedIndex);
        case ROW_TITLE:
            return groups.get(locatedGroup).title;
        case ROW_FOOTER:
            return groups.get(locatedGroup).footer;
        default:
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows before them change.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False makes the list ask isEnabled per row, so title and footer rows cannot be clicked.
        return false;
    }

    /**
     * Only item rows are enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        return locate(position) == ROW_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the three VIEW_TYPE values.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        switch (locate(position)) {
        case ROW_TITLE:
            return VIEW_TYPE_GROUP_TITLE;
        case ROW_FOOTER:
            return VIEW_TYPE_GROUP_FOOTER;
        default:
            // Item rows and positions outside every group.
            return VIEW_TYPE_ITEM;
        }
    }

    // ---- views ----

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int kind = locate(position);
        if (kind == ROW_TITLE)
            return getGroupTitleView(groups.get(locatedGroup).title, convertView, parent);
        if (kind == ROW_FOOTER)
            return getGroupFooterView(groups.get(locatedGroup).footer, convertView, parent);
        // Item rows reach subclasses as the item itself, not its position.
        return getView(getItem(position), convertView, parent);
    }

    /**
     * Binds one item. By default it hands over to getItemView; subclasses override one of the
     * two.
     */
    public View getView(Object item, View convertView, ViewGroup parent) {
        // A subclass that overrides neither gets convertView back, which is null for a new row.
        return getItemView(item, convertView, parent);
    }

    public View getItemView(Object item, View convertView, ViewGroup parent) {
        return convertView;
    }

    protected int getGroupTitleLayoutId() {
        return ListResources.list_group_title;
    }

    /**
     * Title row: the title layout with the text in its group_title view. Title rows have a view
     * type of their own; a subclass that shifts positions can still be handed another row, so a
     * convertView without a group_title view is not reused.
     */
    protected View getGroupTitleView(String title, View convertView, ViewGroup parent) {
        if (convertView == null || convertView.findViewById(GroupIds.group_title) == null) {
            convertView = getInflater().inflate(getGroupTitleLayoutId(), parent, false);
        }
        ((TextView) convertView.findViewById(GroupIds.group_title)).setText(title);
        return convertView;
    }

    protected View getGroupFooterView(String footer, View convertView, ViewGroup parent) {
        if (convertView == null || convertView.findViewById(GroupIds.group_footer) == null) {
            // The footer layout is fixed; only the title layout can be changed by subclasses.
            convertView = getInflater().inflate(ListResources.list_group_footer, parent, false);
        }
        ((TextView) convertView.findViewById(GroupIds.group_footer)).setText(footer);
        return convertView;
    }

    // ---- SectionIndexer: one section per group ----

    @Override
    public Object[] getSections() {
        String[] sections = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            String title = groups.get(i).title;
            // A group without a title still takes a section, named "".
            sections[i] = title == null ? "" : title;
        }
        return sections;
    }

    /**
     * Position of the first row of the group; past the last group, the count.
     */
    @Override
    public int getPositionForSection(int section) {
        int position = 0;
        // With groups of 4 and 3 rows, section 1 starts at 4, and section 2 (past the last) gives
        // 7, the count; a negative section gives 0.
        for (int i = 0; i < section && i < groups.size(); i++) {
            position += groups.get(i).getRowCount();
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A negative position gives section 0, one past the end gives the last group, and no
        // groups give 0.
        if (locate(position) == ROW_NONE)
            return position < 0 ? 0 : Math.max(0, groups.size() - 1);
        return locatedGroup;
    }
}
