package app.aspect;

import org.aspectj.lang.b_2;

/**
 * Marker interface.
 */
public interface AspectTarget extends b_2
{
}
