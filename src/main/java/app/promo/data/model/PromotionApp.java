/*
 * Mutable data holder; PromotionAppClickListener builds its store links from packageName.
 */
package app.promo.data.model;

/**
 * One cross-promoted app: its name and icon for the grid and pager, highlight 1 to shake its
 * cell, and the package id its store page opens.
 */
public class PromotionApp {
    public String name;
    public String iconUrl;
    public int highlight;
    public String packageName;
}
