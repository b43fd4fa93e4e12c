package in.netcore.smartechfcm.carousel;

/**
 * One image of a carousel push: its position id, title, message, image URL and deep link.
 */
public class CarouselItem {

    private final String id;
    private final String title;
    private final String description;
    private final String photoUrl;
    private final String deeplink;
    private String type;

    public CarouselItem(String id, String title, String description, String photoUrl, String deeplink) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.photoUrl = photoUrl;
        this.deeplink = deeplink;
    }

    /**
     * Content type of the item; the SDK sends "IMAGE".
     */
    public void setType(String type) {
        this.type = type;
    }

    String getId() {
        return id;
    }

    String getTitle() {
        return title;
    }

    String getDescription() {
        return description;
    }

    String getPhotoUrl() {
        return photoUrl;
    }

    String getDeeplink() {
        return deeplink;
    }

    String getType() {
        return type;
    }
}
