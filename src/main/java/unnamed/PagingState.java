package unnamed;

/** Where a paged list stands: the page last asked for (from 1) and how many the server has. */
public class PagingState {
	public int page = 1;
	public int pageCount = 1;
}
