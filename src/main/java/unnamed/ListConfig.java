package unnamed;

/** Where the conversation list stands: its page and page count. */
public class ListConfig extends PagingState {
}
