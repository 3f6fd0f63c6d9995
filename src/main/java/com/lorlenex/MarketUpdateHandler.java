/*
 * Declares two platform hooks, one without arguments and one taking a store string.
 */
package com.lorlenex;

public interface MarketUpdateHandler 
{
	void MarketeGit();
	void MarketeGitSequel(String sequelStore);
}
