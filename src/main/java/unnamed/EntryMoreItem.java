package unnamed;

/** The grid's last cell while more pages follow: loads the next one. */
final class EntryMoreItem extends EntryItem {
}
