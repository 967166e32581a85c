// Stand-in for the host (see README).
package net.minecraft.core;
import java.util.*;
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list; private final E def;
	protected NonNullList(List<E> l, E d) { list = l; def = d; }
	public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> withSize(int n, E d) { return new NonNullList<>(Arrays.asList((E[]) Collections.nCopies(n, Objects.requireNonNull(d)).toArray()), d); }
	public E get(int i) { return list.get(i); }
	public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
	public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
	public E remove(int i) { return list.remove(i); }
	public int size() { return list.size(); }
	public void clear() { if (def == null) super.clear(); else Collections.fill(list, def); }
}
