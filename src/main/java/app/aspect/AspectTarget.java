package app.aspect;

import org.aspectj.lang.JoinPoint;

/**
 * Marker interface.
 */
public interface AspectTarget extends JoinPoint
{
}
