package unnamed;

/** The image grid's last cell while more pages follow: loads the next one. */
final class ImageMoreItem extends ImageItem {
}
