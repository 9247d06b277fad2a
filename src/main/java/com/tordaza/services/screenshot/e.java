package com.tordaza.services.screenshot;

public class e {}
