/*
 * Checks Tuple's equality, hash code, indexed access and text form.
 */
package fr.bs.dev.tuple;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TupleTest
{
	@Test
	void tupleIsComparedByContent()
	{
		// Arrays are compared by content, so two distinct int arrays holding 2 and 3 make equal
		// tuples with equal hashes.
		Tuple tuple=new Tuple(1, "a", new int[]{2, 3});
		Tuple same=new Tuple(1, "a", new int[]{2, 3});
		assertEquals(same, tuple);
		assertEquals(same.hashCode(), tuple.hashCode());
		assertEquals("a", tuple.get(1));
		assertEquals("Tuple [\n       data=[1, a],\n       len=2\n]", new Tuple(1, "a").toString());
	}

	@Test
	void getOutOfRangeGivesNull()
	{
		Tuple tuple=new Tuple(1, 2);
		// Both -1 and 2, the length, fall outside the tuple and give null instead of an exception.
		assertNull(tuple.get(-1));
		assertNull(tuple.get(2));
	}

	@Test
	void tuplesDifferByContentOrLength()
	{
		assertNotEquals(new Tuple(1, new int[]{2}), new Tuple(1, new int[]{3}));
		// A null element still counts, so the lengths 1 and 2 differ.
		assertNotEquals(new Tuple(1), new Tuple(1, null));
		assertNotEquals(new Tuple(1), "1");
	}
}
