package fr.galdedex.zauctionhouse.zcore.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Pagination<T> {

	/**
	 * Page 1 holds the first size elements of the list
	 */
	public List<T> paginate(List<T> list, int size, int page) {
		int from = (page - 1) * size;
		if (from < 0 || from >= list.size())
			return new ArrayList<>();
		return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
	}

	/**
	 * Same as paginate, from the end of the list
	 */
	public List<T> paginateReverse(List<T> list, int size, int page) {
		List<T> reverse = new ArrayList<>(list);
		Collections.reverse(reverse);
		return paginate(reverse, size, page);
	}

}
