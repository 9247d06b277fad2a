// Stand-in for the screen crawler's capture model.
package com.tordaza.external.displaycrawler.internal.model.capture;

public class b {}
