package lib.utils.widgets;

/**
 * One choice of a Spinner or AutoSuggester: an id for the server and the text shown to the user.
 */
public class BaseDataItem {

    private String id;
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The shown text: the drop-down list displays it and writes it into the field when the item is
     * picked, where it is matched back to this item.
     */
    @Override
    public String toString() {
        return data;
    }
}
