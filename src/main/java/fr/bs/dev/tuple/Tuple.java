/*
 * Holds a fixed sequence of values given at construction and reads them back by index. Equality
 * and hashing compare the elements deeply, so nested arrays match by content.
 */
package fr.bs.dev.tuple;

import java.util.Arrays;
import java.util.Objects;

public class Tuple
{
	private Object data[]=null;
	private int len=0;

	/**
	 * Copies the varargs array into its own array, so a later change to an array passed by the
	 * caller does not alter the tuple.
	 */
	public Tuple(Object... values)
	{
		len=values.length;
		data = new Object[ len ] ;
		int i=0 ;
		for (Object e:values)
		{
			data[i++] = e ;
		}
	}

	public int getLen() 
	{
		return len;
	}

	/**
	 * An index outside 0..len-1 yields null, which looks the same as a stored null element.
	 */
	public Object get(int index)
	{
		if(index>=0&&index<len)
			return data[index]  ;
		else
			return null ;
	}

	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		// Uses deepHashCode to match the deepEquals test in equals, so equal tuples get equal
		// hashes.
		result = prime * result + Arrays.deepHashCode(data);
		result = prime * result + Objects.hash(len);
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Tuple other = (Tuple) obj;
		if (Arrays.deepEquals(data, other.data) && len == other.len)
			return true;
		else
			return false;
	}

	@Override
	public String toString()
	{
		return  new StringBuilder("Tuple [\n")
				.append("       data=").append(Arrays.toString(data)).append(",\n")
				.append("       len=").append(len).append("\n")
				.append("]")
                .toString() ;
	}

}
