package com.tordaza.services.specification;

public class e {}
