package app.ui;

/** Plain data holder for one selectable offer plan. */
public final class OfferPlan {
    public final String name;
    public final String price;
    public final String type;
    public final String title;

    public OfferPlan(String name, String title, String price, String type) {
        this.name = name;
        this.title = title;
        this.price = price;
        this.type = type;
    }
}
